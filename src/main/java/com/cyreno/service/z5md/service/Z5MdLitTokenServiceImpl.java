/*
 * Manages the stored access token for the configured appid. refreshToken fetches a new token from
 * the app helper's client-credentials call, using the appid and secret, and hands it to saveToken.
 * saveToken updates the row for that appid, or inserts one if the update changed nothing. isValid
 * joins a local expiry check, based on the stored update time and lifetime, with a remote check of
 * the token string. getAccessToken returns the stored token without checking it.
 */
package com.cyreno.service.z5md.service;

import com.yuansong.tools.db.aop.TargetSource;
import com.yuansong.tools.lit.ILitAppHelper;
import com.yuansong.tools.lit.app.AccessTokenResp;
import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.repository.DO.TokenDO;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;
import com.cyreno.service.z5md.repository.Z5MdLitTokenRepository;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Z5MdLitTokenServiceImpl implements IZ5MdLitTokenService {

	@Autowired
	private Z5MdLitTokenRepository litTokenRepository;
	@Autowired
	private Z5MdCommonRepository litConfigRepository;
	@Autowired
	private ILitAppHelper litAppHelper;

	@Override
	@TargetSource(value = "z5_md_yw")
	public String getAccessToken() {
		return litTokenRepository.getAccessToken(litConfigRepository.getAppid());
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public boolean isValid() throws Exception {
		TokenDO token = litTokenRepository.getToken(litConfigRepository.getAppid());
		// Any field missing for the expiry arithmetic makes the token invalid before a remote call
		// is made.
		if (token == null || token.getUpdateTime() == null || token.getExpiresIn() == null) {
			return false;
		}

		// treated as expired two days before the actual expiry
		long now = new Date().getTime();
		// Example: updated at 10:00:00 with expiresIn 7200 gives a raw expiry of 12:00:00, from
		// which the early margin in seconds is then subtracted; expiresIn is treated as seconds.
		long expireTime = token.getUpdateTime().getTime() + token.getExpiresIn() * 1000L - Constant.TOKEN_REFRESH_EARLY_SECOND * 1000L;
		if (now >= expireTime) {
			return false;
		}

		// Local checks run first, so the remote checkAccessToken call is made only for a
		// non-empty, unexpired token.
		if (token.getAccessToken() == null || "".equals(token.getAccessToken())) {
			return false;
		}
		Boolean valid = litAppHelper.checkAccessToken(token.getAccessToken());
		// A null answer is read as invalid instead of being unboxed.
		if (valid == null) {
			return false;
		}

		return valid;
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public void refreshToken() throws Exception {
		String appid = litConfigRepository.getAppid();
		String secret = litConfigRepository.getSecret();
		// Any exception from this remote call propagates, so the stored token stays as it was.
		AccessTokenResp resp = litAppHelper.accesstokenByClientCredentials(appid, secret, "super");

		TokenDO token = new TokenDO();
		token.setAccessToken(resp.getAccess_token());
		token.setAppid(appid);
		token.setExpiresIn(resp.getExpires_in());
		token.setRefreshToken(resp.getRefresh_token());
		// Stamped with local time, which is the base isValid adds expiresIn to; no issue time from
		// the response is used.
		token.setUpdateTime(new Date());
		this.saveToken(token);
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public void saveToken(TokenDO token) {
		int rows = litTokenRepository.updateAccessToken(token);
		if (rows < 1) {
			litTokenRepository.addAccessToken(token);
		}
	}

}
