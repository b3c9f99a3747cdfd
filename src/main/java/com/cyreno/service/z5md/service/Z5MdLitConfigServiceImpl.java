/*
 * Exposes the four lock-side settings (gateway URL, appid, secret, device id) read from the common
 * repository, and reports whether all four are present.
 */
package com.cyreno.service.z5md.service;

import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
class Z5MdLitConfigServiceImpl implements IZ5MdLitConfigService {

	@Autowired
	private Z5MdCommonRepository litConfigRepository;

	@Override
	@TargetSource(value = "z5_md_yw")
	public String getGatewayUrl() {
		return litConfigRepository.getGatewayUrl();
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public String getAppid() {
		return litConfigRepository.getAppid();
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public String getSecret() {
		return litConfigRepository.getSecret();
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public String getDeviceId() {
		return litConfigRepository.getDeviceId();
	}

	@Override
	@TargetSource(value = "z5_md_yw")
	public boolean isLitConfigFinished() {
		// Short-circuits at the first missing value, and each getter reads the repository again,
		// so a complete config costs four reads.
		return (isConfigFinished(getGatewayUrl()) && isConfigFinished(getAppid()) && isConfigFinished(getSecret())
				&& isConfigFinished(getDeviceId()));
	}

	private boolean isConfigFinished(String value) {
		// Only null and the empty string count as missing; a value made of spaces passes.
		if (value == null || "".equals(value)) {
			return false;
		}
		return true;
	}

}
