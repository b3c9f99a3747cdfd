/*
 * Manages the access token for the configured appid. isValid first checks the stored token locally
 * against its age and content, then asks the remote app helper whether it is still accepted.
 * refreshToken obtains a new token with the appid and secret and stores it through saveToken,
 * which updates the record or inserts it when nothing matched.
 */
package com.cyreno.service.z5md.service;

import com.yuansong.tools.db.aop.TargetSource;
import com.yuansong.tools.lit.ILitAppHelper;
import com.yuansong.tools.lit.app.AccessTokenResp;
import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.repository.DO.TokenDO;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;
import com.cyreno.service.z5md.repository.Z5MdTokenRepository;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 中台短信token业务实现
 *
 */
@Service
public class Z5MdTokenServiceImpl implements IZ5MdTokenService {

    @Autowired
    private Z5MdCommonRepository z5MdCommonRepository;
    @Autowired
    private Z5MdTokenRepository z5MdTokenRepository;
    @Autowired
    private ILitAppHelper litAppHelper;

    @TargetSource("z5_md_yw")
    @Override
    public String getAccessToken() {
        return z5MdTokenRepository.getAccessToken(z5MdCommonRepository.getAppid());
    }

    @TargetSource("z5_md_yw")
    @Override
    public boolean isValid() throws Exception {
        TokenDO token = z5MdTokenRepository.getToken(z5MdCommonRepository.getAppid());
        // Expiry is computed from updateTime plus expiresIn, so if either is missing the token is
        // invalid.
        if (null == token
                || null == token.getUpdateTime()
                || null == token.getExpiresIn()) {

            return false;
        }

        // 当前时间 >= 过期时间 - 提前刷新时间 时视为需要刷新
        long refreshTime = Constant.TOKEN_REFRESH_EARLY_SECOND * 1000;
        long currentTime = new Date().getTime();
        // expiresIn is in seconds. For example, a token updated at 10:00:00 with expiresIn 7200
        // and a 600-second early window gives 11:50:00, and from then on it is treated as needing
        // refresh.
        long expireTime = token.getUpdateTime().getTime() + (token.getExpiresIn() * 1000L) - refreshTime;
        if (currentTime >= expireTime) {
            return false;
        }

        if (null == token.getAccessToken()
                || "".equals(token.getAccessToken())) {
            return false;
        }

        // This is reached only when the local checks pass, so the remote call is skipped for stale
        // or empty tokens. A null answer is treated as invalid.
        Boolean isValid = litAppHelper.checkAccessToken(token.getAccessToken());
        if (null == isValid) {
            return false;
        }

        return isValid;
    }

    @TargetSource("z5_md_yw")
    @Override
    public void refreshToken() throws Exception {
        String appid = z5MdCommonRepository.getAppid();
        String secret = z5MdCommonRepository.getSecret();
        AccessTokenResp response = litAppHelper.accesstokenByClientCredentials(appid, secret, "super");

        TokenDO token = new TokenDO();
        token.setAccessToken(response.getAccess_token());
        token.setAppid(appid);
        token.setExpiresIn(response.getExpires_in());
        token.setRefreshToken(response.getRefresh_token());
        // updateTime is the local time of receipt, which isValid uses as the start of the
        // expiresIn period.
        token.setUpdateTime(new Date());

        saveToken(token);
    }

    @TargetSource("z5_md_yw")
    @Override
    public void saveToken(TokenDO token) {
        int rows = z5MdTokenRepository.updateAccessToken(token);
        if (rows < 1) {
            z5MdTokenRepository.addAccessToken(token);
        }
    }
}
