package com.cyreno.service.z5md.global;

/**
 * 全局常量
 *
 */
public class Constant {

    /**
     * token提前刷新秒数
     */
    public static final long TOKEN_REFRESH_EARLY_SECOND = 3600L * 48;

    /**
     * transferAppRegister提前刷新秒数
     */
    public static final long TRANSFER_APP_REGISTER_EARLY_SECOND = 3600L * 48;

    /**
     * xiaox_fas延迟执行，单位秒
     */
    public static final long XIAOX_FAS_DELAY_SECOND = 60 * 10L;
}
