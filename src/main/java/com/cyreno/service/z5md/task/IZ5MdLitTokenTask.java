/*
 * Declares one operation for bringing the access token up to date.
 */
package com.cyreno.service.z5md.task;

public interface IZ5MdLitTokenTask {
	
	public void refreshToken();
	
}
