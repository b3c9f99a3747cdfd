/*
 * Works through two message lists from xiaoxService. Received messages are logged and marked as
 * transferred. Outgoing messages older than a fixed delay are resent through the lit transfer
 * helper and then marked. The registry id is read once per run and stamped onto each outgoing
 * message. Each message has its own try block, so one failure is logged and the rest still run.
 */
package com.cyreno.service.z5md.task;

import com.google.gson.Gson;
import com.yuansong.tools.common.ExceptionTool;
import com.yuansong.tools.lit.ILitTransferHelper;
import com.yuansong.tools.lit.transfer.TransferMsgSendReq;
import com.yuansong.tools.lit.transfer.TransferMsgSendResp;
import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.repository.DO.AppRegisterDO;
import com.cyreno.service.z5md.repository.DO.XiaoxFasDO;
import com.cyreno.service.z5md.repository.DO.XiaoxJieshDO;
import com.cyreno.service.z5md.service.IZ5MdLitAppRegisterService;
import com.cyreno.service.z5md.service.IZ5MdLitXiaoxService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Z5MdXiaoxTaskImpl implements IZ5MdXiaoxTask {

	private static final Logger logger = LoggerFactory.getLogger(Z5MdXiaoxTaskImpl.class);

	@Autowired
	private IZ5MdLitXiaoxService xiaoxService;

	@Autowired
	private IZ5MdLitAppRegisterService litAppRegisterService;

	@Autowired
	private ILitTransferHelper litTransferHelper;

	@Override
	public void handleXiaoxJiesh() {
		List<XiaoxJieshDO> list = xiaoxService.getXiaoxJieshList();
		for (XiaoxJieshDO d : list) {
			try {
				handleMessage(d);
				// A message is marked only if handleMessage returns without throwing; a failed
				// message is not marked here.
				xiaoxService.transferXiaoxJiesh(d.getId());
			} catch (Exception e) {
				logger.error(ExceptionTool.getStackTrace(e));
			}
		}
	}

	private void handleMessage(XiaoxJieshDO d) {
		Gson gson = new Gson();
		logger.info("handle message: " + gson.toJson(d));

		logger.info("handle message finished " + d.getId() + " " + d.getMid());
	}

	@Override
	public void handleXiaoxFas() {
		// The cutoff is the current time minus the delay in milliseconds; if the delay were 60
		// seconds at time T, the query would get T - 60000.
		List<XiaoxFasDO> list = xiaoxService.getXiaoxFasList(new Date().getTime() - Constant.XIAOX_FAS_DELAY_SECOND * 1000L);

		Long sri = null;
		AppRegisterDO appRegister = litAppRegisterService.getAppRegister();
		// Without a registry id, each message keeps the sri it already had.
		if (appRegister != null && appRegister.getRegistryId() != null) {
			sri = appRegister.getRegistryId();
		}
		Gson gson = new Gson();
		for (XiaoxFasDO d : list) {
			if (d == null) {
				continue;
			}
			logger.info("resend msg: " + gson.toJson(d));
			try {
				if (sri != null) {
					d.setSri(sri);
				}
				TransferMsgSendReq req = new TransferMsgSendReq();
				req.setBt(d.getBt());
				req.setMb(d.getMb());
				req.setMt(d.getMt());
				// getMtt() is unboxed here, so a null mtt throws, and the message is logged as a
				// failure without being marked.
				req.setMtt(d.getMtt().longValue());
				req.setSri(d.getSri());
				TransferMsgSendResp resp = litTransferHelper.transferMsgSend(req);
				// 设置消息的转出状态
				xiaoxService.transferXiaoxFas(d.getId());
				logger.info("resend msg finished " + d.getId() + " " + resp.getMid());
			} catch (Exception e) {
				logger.error(ExceptionTool.getStackTrace(e));
			}
		}
	}

}
