/*
 * Blocks the caller and checks every five seconds until the access token is valid, using the same
 * wait, check and refresh loop as the app register task. A refresh is not taken as proof: the loop
 * checks validity again after sleeping.
 */
package com.cyreno.service.z5md.task;

import com.yuansong.tools.common.ExceptionTool;
import com.cyreno.service.z5md.service.IZ5MdLitConfigService;
import com.cyreno.service.z5md.service.IZ5MdLitTokenService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
class Z5MdLitTokenTaskImpl implements IZ5MdLitTokenTask {

	private static final Logger logger = LoggerFactory.getLogger(Z5MdLitTokenTaskImpl.class);

	@Autowired
	private IZ5MdLitConfigService litConfigService;

	@Autowired
	private IZ5MdLitTokenService litTokenService;

	@Override
	public void refreshToken() {
		while (true) {
			if (litConfigService.isLitConfigFinished()) {
				try {
					if (litTokenService.isValid()) {
						logger.info("access token is valid");
						return;
					} else {
						logger.info("refreshed access token");
						litTokenService.refreshToken();
						logger.info("access token is refreshed");
					}
				} catch (Exception ex) {
					// Exceptions are logged and the loop keeps retrying, so this method blocks for
					// as long as the token service keeps failing.
					logger.error(ExceptionTool.getStackTrace(ex));
				}
			} else {
				logger.warn("lit config is not finished");
			}
			try {
				Thread.sleep(5 * 1000L);
			} catch (InterruptedException e) {
				// Sets the interrupt flag again before returning, so the interruption stays
				// visible to the caller.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
