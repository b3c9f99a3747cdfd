/*
 * Contract for checking whether the business datasource is registered, plus the datasource and
 * transaction-manager names it uses.
 */
package com.cyreno.service.z5md.conn;

public interface ICyrenoServiceZ5MdConn {
    /**
     * md业务连接数据源名
     */
    public static final String connName = "z5_md_yw";

    /**
     * 事务管理器名称
     */
    public static final String txManager = "txManagerDynamic";

    /**
     * 是否已连接
     */
    public boolean isConnected();
}
