/*
 * Answers setup and identity questions from the common repository and the middle-database
 * connection. These are whether the connection is up, whether lit_config has all four remote
 * settings filled, and which company and coid apply.
 */
package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.conn.ICyrenoServiceZ5MdConn;
import com.cyreno.service.z5md.repository.DO.LitConfig;
import com.cyreno.service.z5md.repository.DO.ZlCompanyDO;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公共服务实现
 *
 */
@Service
public class Z5MdCommonServiceImpl implements IZ5MdCommonService {

    @Autowired
    private Z5MdCommonRepository z5MdCommonRepository;
    @Autowired
    private ICyrenoServiceZ5MdConn cyrenoServiceZ5MdConn;

    @Override
    public boolean isConnected() {
        return cyrenoServiceZ5MdConn.isConnected();
    }

    @Override
    public boolean isLitConfigFinished() {
        LitConfig litConfig = z5MdCommonRepository.getLitConfig();
        if (null == litConfig) {
            return false;
        }

        // All four values must be non-null and non-empty, and evaluation stops at the first
        // unfilled one. A value made only of spaces still counts as filled.
        return (isLitConfigFinished(litConfig.getGatewayUrl())
                && isLitConfigFinished(litConfig.getAppid())
                && isLitConfigFinished(litConfig.getSecret())
                && isLitConfigFinished(litConfig.getDeviceId()));
    }

    private boolean isLitConfigFinished(String obj) {
        return (null != obj && !"".equals(obj));
    }

    @Override
    public ZlCompanyDO getZlCompany() {
        return z5MdCommonRepository.getZlCompany();
    }

    @Override
    public LitConfig getLitConfig() {
        return z5MdCommonRepository.getLitConfig();
    }

    @Override
    public Integer getCoid() {
        ZlCompanyDO zlCompany = getZlCompany();
        // Without a company record the coid is null rather than an exception, so callers must
        // null-check the boxed Integer.
        if(null == zlCompany){
            return null;
        }

        return zlCompany.getCoid();
    }
}
