// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 ILitTransferHelper, 按本项目的调用编写
package com.yuansong.tools.lit;

import com.yuansong.tools.lit.transfer.TransferAppRegisterReq;
import com.yuansong.tools.lit.transfer.TransferAppRegisterResp;
import com.yuansong.tools.lit.transfer.TransferAppResetReq;
import com.yuansong.tools.lit.transfer.TransferMsgSendReq;
import com.yuansong.tools.lit.transfer.TransferMsgSendResp;

public interface ILitTransferHelper {

    void transferAppReset(TransferAppResetReq request) throws Exception;

    TransferAppRegisterResp transferAppRegister(TransferAppRegisterReq request) throws Exception;

    TransferMsgSendResp transferMsgSend(TransferMsgSendReq request) throws Exception;
}
