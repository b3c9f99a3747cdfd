// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 SQLConfig, 按本项目的调用编写
package com.yuansong.tools.svrz5;

/**
 * Z5服务端提供的md库SQL配置
 */
public class SQLConfig {

    private String server;

    private Integer port;

    private String username;

    private String password;

    public SQLConfig(String server, Integer port, String username, String password) {
        this.server = server;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public String getServer() {
        return server;
    }

    public Integer getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
