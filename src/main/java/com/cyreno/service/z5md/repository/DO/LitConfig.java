/*
 * Holds the gateway URL, appid, secret and device id that getLitConfig reads, with no checks of
 * its own; an empty device id in the data is enough for isLitConfigFinished to report false.
 */
package com.cyreno.service.z5md.repository.DO;

/**
 * 远程连接配置
 */
public class LitConfig {

	private String gatewayUrl; // 网关地址
	private String appid;
	private String secret;
	private String deviceId; // 设备id

	public String getGatewayUrl() {
		return gatewayUrl;
	}

	public void setGatewayUrl(String gatewayUrl) {
		this.gatewayUrl = gatewayUrl;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
