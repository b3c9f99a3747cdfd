/*
 * Carries one app registration row (the appregister table in the tests) between the register
 * services and the database, holding values only and checking none.
 */
package com.cyreno.service.z5md.repository.DO;

import java.util.Date;

/**
 * app应用注册
 */
public class AppRegisterDO {

	private String appid;
	private Long registryId; // 注册id
	private String serverUrl;
	private String userName;
	/**
	 * The register services treat a registration that expires within a day as invalid and register
	 * again; a fresh one expires more than 29 days ahead, as reregistersNearExpiry checks.
	 */
	private Date expires; // 过期时间
	private String password;
	private Date updateTime;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public Long getRegistryId() {
		return registryId;
	}

	public void setRegistryId(Long registryId) {
		this.registryId = registryId;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getExpires() {
		return expires;
	}

	public void setExpires(Date expires) {
		this.expires = expires;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
