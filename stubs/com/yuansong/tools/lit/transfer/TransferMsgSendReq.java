// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 TransferMsgSendReq, 按本项目的调用编写
package com.yuansong.tools.lit.transfer;

public class TransferMsgSendReq {

    private String bt;

    private String mb;

    private String mt;

    private Long mtt;

    private Long sri;

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setMtt(Long mtt) {
        this.mtt = mtt;
    }

    public void setSri(Long sri) {
        this.sri = sri;
    }
}
