/*
 * Carries one access token row, keyed by appid in the token table, between the token services and
 * the database, with no logic of its own.
 */
package com.cyreno.service.z5md.repository.DO;

import java.util.Date;

/**
 * 访问令牌
 */
public class TokenDO {

	private String appid;
	private String accessToken;
	private String refreshToken;
	private Long expiresIn; // 有效秒数
	/**
	 * The age of updateTime counts toward validity: moving it six days back makes isValid false in
	 * the tests.
	 */
	private Date updateTime;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public Long getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(Long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
