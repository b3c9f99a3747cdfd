// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 AccessTokenResp, 按本项目的调用编写
package com.yuansong.tools.lit.app;

public class AccessTokenResp {

    private String access_token;

    /**
     * 有效秒数
     */
    private Long expires_in;

    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
