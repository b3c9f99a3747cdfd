/*
 * Keeps the app registration with the remote transfer service current and stored locally. isValid
 * reads the stored registration for the configured appid and treats it as usable only until an
 * early-refresh window before its expiry. refreshAppRegister resets the old registration,
 * registers anew and passes the result to saveAppRegister, which updates the stored record or
 * inserts one when nothing matched. Each public method is annotated to target the z5_md_yw source.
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
import com.cyreno.service.z5md.repository.Z5MdAppRegisterRepository;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 中台短信app应用注册业务实现
 *
 */
@Service
public class Z5MdAppRegisterServiceImpl implements IZ5MdAppRegisterService {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(Z5MdAppRegisterServiceImpl.class);

    @Autowired
    private Z5MdAppRegisterRepository z5MdAppRegisterRepository;

    @Autowired
    private Z5MdCommonRepository z5MdCommonRepository;

    @Autowired
    private ILitTransferHelper litTransferHelper;

    @TargetSource("z5_md_yw")
    @Override
    public AppRegisterDO getAppRegister() {
        return z5MdAppRegisterRepository.getAppRegister(z5MdCommonRepository.getAppid());
    }

    @TargetSource("z5_md_yw")
    @Override
    public boolean isValid() {
        AppRegisterDO appRegister = getAppRegister();
        // A missing record or a missing expiry counts as invalid, so a caller will go on to
        // refresh.
        if (null == appRegister
                || null == appRegister.getExpires()) {
            return false;
        }

        // 当前时间 >= 过期时间 - 提前刷新时间 时视为需要刷新
        long refreshTime = Constant.TRANSFER_APP_REGISTER_EARLY_SECOND * 1000;
        long currentTime = new Date().getTime();
        long expireTime = appRegister.getExpires().getTime() - refreshTime;
        // For example, with an expiry of 12:00:00 and a 300-second window, the registration is
        // reported invalid from 11:55:00 onward, and the boundary itself already counts as
        // expired.
        if (currentTime >= expireTime) {
            return false;
        }

        return true;
    }

    @TargetSource("z5_md_yw")
    @Override
    public void refreshAppRegister() throws Exception {
        String appid = z5MdCommonRepository.getAppid();

        // A failed reset only logs a warning, so registration still proceeds. A failure from
        // transferAppRegister below propagates, and nothing is saved.
        try {
            // 重置旧的应用注册，失败时仅记录日志
            TransferAppResetReq requestAppReset = new TransferAppResetReq();
            requestAppReset.setAppId(appid);
            litTransferHelper.transferAppReset(requestAppReset);
        } catch (Exception e) {
            logger.warn(ExceptionTool.getStackTrace(e));
        }
        
        // 注册新的应用
        TransferAppRegisterReq requestAppRegister = new TransferAppRegisterReq();
        requestAppRegister.setAppId(appid);
        requestAppRegister.setAppType(1L);
        requestAppRegister.setIsMaster(false);
        TransferAppRegisterResp response = litTransferHelper.transferAppRegister(requestAppRegister);

        AppRegisterDO appRegister = new AppRegisterDO();
        appRegister.setAppid(appid);
        appRegister.setRegistryId(response.getRegistryId());
        appRegister.setServerUrl(response.getServerUrl());
        appRegister.setUserName(response.getUsername());
        appRegister.setExpires(response.getExpires());
        appRegister.setPassword(response.getPassword());
        // updateTime records when this registration was obtained locally, while expires comes from
        // the remote response and drives isValid.
        appRegister.setUpdateTime(new Date());

        saveAppRegister(appRegister);
    }

    @TargetSource("z5_md_yw")
    @Override
    public void saveAppRegister(AppRegisterDO appRegister) {
        int rows = z5MdAppRegisterRepository.updateAppRegister(appRegister);
        // Zero updated rows means nothing matched, so the record is inserted instead.
        if (rows < 1) {
            z5MdAppRegisterRepository.addAppRegister(appRegister);
        }
    }
}
