package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.TokenDO;

/**
 * Unlike the register service, isValid here declares Exception, so callers checking token validity
 * must handle that failure.
 */
public interface IZ5MdLitTokenService {

	/**
	 * 
	 * @Title: getAccessToken
	 * @Description:获取锁端令牌
	 * @return
	 */
	String getAccessToken();

	/**
	 * 
	 * @Title: isValid
	 * @Description:锁端令牌是否有效
	 * @return
	 */
	boolean isValid() throws Exception;

	/**
	 * 
	 * @Title: refreshToken
	 * @Description:刷新锁端令牌信息
	 * @throws Exception
	 */
	void refreshToken() throws Exception;

	/**
	 * 
	 * @Title: saveToken
	 * @Description:保存锁端令牌信息
	 * @param token
	 */
	void saveToken(TokenDO token);

}
