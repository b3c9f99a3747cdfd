/*
 * Keeps the lock-side registration record for the appid held in the common config repository, and
 * every read and refresh is keyed by that appid. getAppRegister reads the record. isValid judges
 * it by its expiry minus a safety margin. refreshAppRegister asks the transfer helper to reset and
 * then register the app, and stores the response. Storage goes through saveAppRegister, which
 * updates an existing row and inserts one only when the update changed nothing.
 */
package com.cyreno.service.z5md.service;

import com.yuansong.tools.common.ExceptionTool;
import com.yuansong.tools.db.aop.TargetSource;
import com.yuansong.tools.lit.ILitTransferHelper;
import com.yuansong.tools.lit.transfer.TransferAppRegisterReq;
import com.yuansong.tools.lit.transfer.TransferAppRegisterResp;
import com.yuansong.tools.lit.transfer.TransferAppResetReq;
import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.repository.DO.AppRegisterDO;
import com.cyreno.service.z5md.repository.Z5MdLitAppRegisterRepository;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Z5MdLitAppRegisterServiceImpl implements IZ5MdLitAppRegisterService {
	private static final Logger logger = LoggerFactory.getLogger(Z5MdLitAppRegisterServiceImpl.class);

	@Autowired
	private Z5MdLitAppRegisterRepository litAppRegisterRepository;
	@Autowired
	private Z5MdCommonRepository litConfigRepository;
	@Autowired
	private ILitTransferHelper litTransferHelper;

	@Override
	@TargetSource(value = "z5_md_yw")
	public AppRegisterDO getAppRegister() {
		return litAppRegisterRepository.getAppRegister(litConfigRepository.getAppid());
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public boolean isValid() {
		AppRegisterDO appRegister = this.getAppRegister();
		// A missing record and a record without an expiry both give false rather than an
		// exception.
		if (appRegister == null || appRegister.getExpires() == null) {
			return false;
		}

		// treated as expired two days before the actual expiry
		long now = new Date().getTime();
		// Example: with a margin of E seconds, a record expiring at 12:00:00 turns invalid E
		// seconds before 12:00:00; the test is >=, so the exact cutoff millisecond already counts
		// as expired.
		long expireTime = appRegister.getExpires().getTime() - Constant.TRANSFER_APP_REGISTER_EARLY_SECOND * 1000L;
		if (now >= expireTime) {
			return false;
		}

		return true;
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public void refreshAppRegister() throws Exception {
		String appid = litConfigRepository.getAppid();
		// A failed reset is only logged at warn level, so registration below still runs; an
		// exception from the register call itself is not caught, propagates, and leaves the stored
		// record unchanged.
		try {
			TransferAppResetReq req = new TransferAppResetReq();
			req.setAppId(appid);
			litTransferHelper.transferAppReset(req);
		} catch (Exception ex) {
			logger.warn(ExceptionTool.getStackTrace(ex));
		}

		TransferAppRegisterReq req = new TransferAppRegisterReq();
		req.setAppId(appid);
		req.setAppType(1L);
		req.setIsMaster(false);
		TransferAppRegisterResp resp = litTransferHelper.transferAppRegister(req);

		// The saved record is built from the response fields plus the local appid, with the
		// current time as its update time.
		AppRegisterDO appRegister = new AppRegisterDO();
		appRegister.setAppid(appid);
		appRegister.setRegistryId(resp.getRegistryId());
		appRegister.setServerUrl(resp.getServerUrl());
		appRegister.setUserName(resp.getUsername());
		appRegister.setExpires(resp.getExpires());
		appRegister.setPassword(resp.getPassword());
		appRegister.setUpdateTime(new Date());
		this.saveAppRegister(appRegister);
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public void saveAppRegister(AppRegisterDO appRegister) {
		// A zero update count is the only signal that no row exists yet, and only then is a row
		// inserted.
		int rows = litAppRegisterRepository.updateAppRegister(appRegister);
		if (rows < 1) {
			litAppRegisterRepository.addAppRegister(appRegister);
		}
	}

}
