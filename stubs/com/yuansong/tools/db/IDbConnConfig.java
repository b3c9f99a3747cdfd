// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 IDbConnConfig, 按本项目的调用编写
package com.yuansong.tools.db;

public interface IDbConnConfig {

    String getName();

    /**
     * host:port
     */
    String getServer();

    String getDbName();

    String getUsername();

    String getPassword();
}
