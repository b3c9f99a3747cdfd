/*
 * Supplies the remote-connection settings that the lit tool library requests through ILitConfig.
 * Each call reads the gateway URL from the common repository, and the stored access token for the
 * configured appid from the token repository.
 */
package com.cyreno.service.z5md.global;

import com.yuansong.tools.lit.ILitConfig;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;
import com.cyreno.service.z5md.repository.Z5MdTokenRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 远程连接
 *
 */
@Component
public class LitConfig implements ILitConfig {

    @Autowired
    private Z5MdCommonRepository z5MdCommonRepository;

    @Autowired
    private Z5MdTokenRepository z5MdTokenRepository;

    @Override
    public String getBaseUrl() {
        return z5MdCommonRepository.getGatewayUrl();
    }

    @Override
    public String getAccessToken() {
        return z5MdTokenRepository.getAccessToken(z5MdCommonRepository.getAppid());
    }
}
