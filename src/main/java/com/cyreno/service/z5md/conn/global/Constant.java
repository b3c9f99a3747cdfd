/*
 * Datasource and transaction-manager names shared by the init job and the repository; masterName
 * is registered only for the duration of server loading.
 */
package com.cyreno.service.z5md.conn.global;

public class Constant {

    /**
     * md主数据源名
     */
    public static final String masterName = "z5_md_master";

    /**
     * md业务连接数据源名
     */
    public static final String connName = "z5_md_yw";

    /**
     * 事务管理器名称
     */
    public static final String txManager = "txManagerDynamic";
}
