package com.cyreno.service.z5md;

/**
 * 操作 z5md 库的帮助接口
 */
public interface IZ5MdHelper {

    /**
     * 是否连接上
     */
    boolean isConnected();

    /**
     * 连接名称
     */
    String connName();

    /**
     * lit 配置是否完成
     */
    boolean isLitConfigFinished();

    /**
     * 刷新token
     */
    void refreshToken();

    /**
     * 刷新app register
     */
    void refreshAppRegister();


    /**
     * 处理推送过来的基础资料变化通知
     */
    void handleXiaoxJiesh();

    /**
     * 处理推送过来的发票变化通知
     */
    void handleXiaoxFas();
}
