package com.cyreno.service.z5md.service;

/**
 * Lock-side settings exposed as plain Strings; no getter declares checked exceptions, so lookup
 * failures must be handled inside implementations.
 */
public interface IZ5MdLitConfigService {

	/**
	 * 
	 * @Title: getGatewayUrl
	 * @Description:获取锁端网关地址
	 * @return
	 */
	String getGatewayUrl();

	/**
	 * 
	 * @Title: getAppid
	 * @Description:获取锁端认证码
	 * @return
	 */
	String getAppid();

	/**
	 * 
	 * @Title: getSecret
	 * @Description:获取锁端认证密钥
	 * @return
	 */
	String getSecret();

	/**
	 * 
	 * @Title: getDeviceId
	 * @Description:获取锁端设备码
	 * @return
	 */
	String getDeviceId();

	/**
	 * 
	 * @Title: isLitConfigFinished
	 * @Description:锁端配置信息是否完成
	 * @return
	 */
	boolean isLitConfigFinished();

}
