// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 ILitAppHelper, 按本项目的调用编写
package com.yuansong.tools.lit;

import com.yuansong.tools.lit.app.AccessTokenResp;

public interface ILitAppHelper {

    AccessTokenResp accesstokenByClientCredentials(String appid, String secret, String scope) throws Exception;

    Boolean checkAccessToken(String accessToken) throws Exception;
}
