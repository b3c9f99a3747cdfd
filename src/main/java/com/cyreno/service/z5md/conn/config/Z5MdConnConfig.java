/*
 * Holds the z5md.* settings, which Spring Boot binds through the setters when the bean is created;
 * a setting left out of the configuration stays null, dbPort included.
 */
package com.cyreno.service.z5md.conn.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * md库连接配置(z5md.*), 库名或用户名为空时从Z5服务端获取
 */
@Component
@ConfigurationProperties(prefix = "z5md")
public class Z5MdConnConfig {

    /**
     * 服务器地址
     */
    private String server;

    /**
     * 数据库端口, 为空时1433
     */
    private Integer dbPort;

    /**
     * Bound from z5md.db-name by relaxed binding; connectsFromOwnSettings passes it on the command
     * line together with username and password.
     */
    private String dbName;

    private String username;

    private String password;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public Integer getDbPort() {
        return dbPort;
    }

    public void setDbPort(Integer dbPort) {
        this.dbPort = dbPort;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
