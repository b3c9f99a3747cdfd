// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 TransferAppResetReq, 按本项目的调用编写
package com.yuansong.tools.lit.transfer;

public class TransferAppResetReq {

    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
