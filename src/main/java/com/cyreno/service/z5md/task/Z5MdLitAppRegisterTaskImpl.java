/*
 * Blocks the calling thread and polls every five seconds until the app registration is valid. Each
 * pass waits for the lit config to be finished, then checks validity and refreshes if it is
 * invalid. The method returns only on a valid registration or on interrupt.
 */
package com.cyreno.service.z5md.task;

import com.yuansong.tools.common.ExceptionTool;
import com.cyreno.service.z5md.service.IZ5MdLitAppRegisterService;
import com.cyreno.service.z5md.service.IZ5MdLitConfigService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Z5MdLitAppRegisterTaskImpl implements IZ5MdLitAppRegisterTask {

	private static final Logger logger = LoggerFactory.getLogger(Z5MdLitAppRegisterTaskImpl.class);

	@Autowired
	private IZ5MdLitConfigService litConfigService;

	@Autowired
	private IZ5MdLitAppRegisterService litAppRegisterService;

	@Override
	public void refreshAppRegister() {
		// A refresh does not end the loop: the pass after the sleep checks isValid again, so
		// success is confirmed before returning.
		while (true) {
			if (litConfigService.isLitConfigFinished()) {
				try {
					if (litAppRegisterService.isValid()) {
						logger.info("app register is valid");
						return;
					} else {
						logger.info("refresh app register");
						litAppRegisterService.refreshAppRegister();
						logger.info("app register is refreshed");
					}
				} catch (Exception ex) {
					// Any failure in the check or the refresh is logged, and the next pass tries
					// again instead of leaving the loop.
					logger.error(ExceptionTool.getStackTrace(ex));
				}
			} else {
				logger.warn("lit config is not finished");
			}
			try {
				Thread.sleep(5 * 1000L);
			} catch (InterruptedException e) {
				// Sets the interrupt flag again so the caller can still see the interruption after
				// this early return.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

}
