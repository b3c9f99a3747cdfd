package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.AppRegisterDO;

/**
 * refreshAppRegister is the only method here declared to throw checked exceptions, so
 * implementations of the others must not.
 */
public interface IZ5MdLitAppRegisterService {

	/**
	 * 
	 * @Title: getAppRegister
	 * @Description:获取锁申请码申请信息
	 * @return
	 */
	AppRegisterDO getAppRegister();

	/**
	 * 
	 * @Title: isValid
	 * @Description:锁端注册信息是否有效
	 * @return
	 */
	boolean isValid();

	/**
	 * 
	 * @Title: refreshAppRegister
	 * @Description:刷新锁端注册信息
	 * @throws Exception
	 */
	void refreshAppRegister() throws Exception;

	/**
	 * 
	 * @Title: saveAppRegister
	 * @Description:保存锁端注册信息
	 * @param appRegister
	 */
	void saveAppRegister(AppRegisterDO appRegister);

}
