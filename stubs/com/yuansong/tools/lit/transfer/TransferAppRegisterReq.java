// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 TransferAppRegisterReq, 按本项目的调用编写
package com.yuansong.tools.lit.transfer;

public class TransferAppRegisterReq {

    private String appId;

    private Long appType;

    private Boolean isMaster;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppType(Long appType) {
        this.appType = appType;
    }

    public void setIsMaster(Boolean isMaster) {
        this.isMaster = isMaster;
    }
}
