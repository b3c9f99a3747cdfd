/*
 * Declares one operation for bringing the app registration up to date.
 */
package com.cyreno.service.z5md.task;

public interface IZ5MdLitAppRegisterTask {

	public void refreshAppRegister();
	
}
