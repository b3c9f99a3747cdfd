package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.LitConfig;
import com.cyreno.service.z5md.repository.DO.ZlCompanyDO;

/**
 * 公共服务
 *
 */
public interface IZ5MdCommonService {

    /**
     * 中间库连接标记
     */
    boolean isConnected();

    /**
     * 数据库lit_config中参数是否已填写标记
     */
    boolean isLitConfigFinished();

    /**
     * 获取公司对象
     */
    ZlCompanyDO getZlCompany();

    /**
     * 获取远程连接配置对象
     */
    LitConfig getLitConfig();

    /**
     * 获取coid公司号
     */
    Integer getCoid();
}
