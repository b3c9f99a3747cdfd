package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.AppRegisterDO;

/**
 * 中台短信app应用注册业务
 *
 */
public interface IZ5MdAppRegisterService {

    /**
     * 获取app应用注册对象
     */
    AppRegisterDO getAppRegister();

    /**
     * 获取中台短信app应用注册是否有效标记
     */
    boolean isValid();

    /**
     * 获取中台短信app应用注册, 并持久化
     * @throws Exception
     */
    void refreshAppRegister() throws Exception;

    /**
     * 保存中台短信app应用注册
     */
    void saveAppRegister(AppRegisterDO appRegister);
}
