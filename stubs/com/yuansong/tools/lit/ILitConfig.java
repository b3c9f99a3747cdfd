// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 ILitConfig, 按本项目的调用编写
package com.yuansong.tools.lit;

/**
 * LIT 平台客户端的设置
 */
public interface ILitConfig {

    String getBaseUrl();

    String getAccessToken();
}
