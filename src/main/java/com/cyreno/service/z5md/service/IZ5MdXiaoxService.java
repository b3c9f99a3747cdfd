package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.XiaoxFasDO;
import com.cyreno.service.z5md.repository.DO.XiaoxJieshDO;

import java.util.List;

/**
 * 中台短信消息列表业务
 *
 */
public interface IZ5MdXiaoxService {

    /**
     * 获取消息接收任务列表
     */
    List<XiaoxJieshDO> getXiaoxJieshList();

    /**
     * 获取消息接收任务对象
     */
    XiaoxJieshDO getXiaoxJieshById(long id);

    /**
     * 保存消息接收任务对象
     */
    int saveXiaoxJiesh(XiaoxJieshDO xiaoxJiesh);

    /**
     * 转移消息接收任务到历史
     */
    void transferXiaoxJiesh(long id);

    /**
     * 获取消息发送对象
     */
    XiaoxFasDO getXiaoxFasById(long id);

    /**
     * 获取消息发送列表
     */
    List<XiaoxFasDO> getXiaoxFasList(long updateTimeBefore);

    /**
     * 转移消息发送列表到历史
     */
    void transferXiaoxFas(long id);
}
