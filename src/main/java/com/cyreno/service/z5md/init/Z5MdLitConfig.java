package com.cyreno.service.z5md.init;

import com.yuansong.tools.lit.ILitConfig;
import com.cyreno.service.z5md.service.IZ5MdLitConfigService;
import com.cyreno.service.z5md.service.IZ5MdLitTokenService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Supplies the lit client with its base URL and access token. Each getter delegates to the config
 * or token service on every call, so updated values are picked up without rebuilding this bean.
 */
@Component
public class Z5MdLitConfig implements ILitConfig {

    @Autowired
    private IZ5MdLitConfigService litConfigService;

    @Autowired
    private IZ5MdLitTokenService litTokenService;

    @Override
    public String getBaseUrl() {
        return litConfigService.getGatewayUrl();
    }

    @Override
    public String getAccessToken() {
        return litTokenService.getAccessToken();
    }
}
