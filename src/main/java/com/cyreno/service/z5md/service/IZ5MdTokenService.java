package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.TokenDO;

/**
 * 中台短信token业务
 *
 */
public interface IZ5MdTokenService {

    /**
     * 获取中台短信token
     */
    String getAccessToken();

    /**
     * 获取中台短信token是否有效标记
     * @throws Exception
     */
    boolean isValid() throws Exception;

    /**
     * 获取中台短信token, 并持久化
     * @throws Exception
     */
    void refreshToken() throws Exception;

    /**
     * 保存中台短信token
     */
    void saveToken(TokenDO token);
}
