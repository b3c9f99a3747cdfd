// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 TransferAppRegisterResp, 按本项目的调用编写
package com.yuansong.tools.lit.transfer;

import java.util.Date;

public class TransferAppRegisterResp {

    private Long registryId;

    private String serverUrl;

    private String username;

    private Date expires;

    private String password;

    public Long getRegistryId() {
        return registryId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getUsername() {
        return username;
    }

    public Date getExpires() {
        return expires;
    }

    public String getPassword() {
        return password;
    }
}
