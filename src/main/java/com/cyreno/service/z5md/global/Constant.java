/*
 * Shared string keys and second-based timings for the z5md module, including the names of the
 * temporary master data source, the business data source and the transaction manager.
 */
package com.cyreno.service.z5md.global;

public class Constant {

    public static final String masterName = "z5_md_master";

    public static final String connName = "z5_md_yw";

    public static final String txManager = "txManagerDynamic";

    /**
     * access token 提前2天（172800秒）刷新
     */
    public static final long TOKEN_REFRESH_EARLY_SECOND = 172800;

    /**
     * app register 提前2天（172800秒）刷新
     */
    public static final long TRANSFER_APP_REGISTER_EARLY_SECOND = 172800;

    /**
     * 发票状态变推延时10分钟
     */
    public static final long XIAOX_FAS_DELAY_SECOND = 600;


}
