// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 IDbToolsHelper 实现, 按本项目的调用编写
package com.yuansong.tools.db;

import com.yuansong.tools.db.aop.TargetSourceAspect;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.AbstractDataSource;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Component;

@Component
public class DbToolsHelper implements IDbToolsHelper {

    private final Map<String, HikariDataSource> dataSources = new ConcurrentHashMap<>();

    /**
     * 路由数据源: 连接取自当前 @TargetSource 指定的数据源
     */
    private final DataSource dataSource = new AbstractDataSource() {
        @Override
        public Connection getConnection() throws SQLException {
            return current().getConnection();
        }

        @Override
        public Connection getConnection(String username, String password) throws SQLException {
            return current().getConnection(username, password);
        }
    };

    private final JdbcTemplate jdbcTemplate = new MssqlJdbcTemplate(dataSource);

    @Bean
    public DataSource dynamicDataSource() {
        return dataSource;
    }

    @Bean("txManagerDynamic")
    public DataSourceTransactionManager txManagerDynamic() {
        return new DataSourceTransactionManager(dataSource);
    }

    private DataSource current() throws SQLException {
        String name = TargetSourceAspect.current();
        DataSource target = name == null ? null : dataSources.get(name);
        if (target == null) {
            throw new SQLException("no datasource: " + name);
        }
        return target;
    }

    @Override
    public void addDataSource(String name, IDbConnConfig config, DataSourceType type) throws Exception {
        HikariDataSource target = new HikariDataSource();
        target.setPoolName(name);
        // SQL Server 由 stubs/ 中的 H2 TCP 服务替身提供
        target.setJdbcUrl("jdbc:h2:tcp://" + config.getServer() + "/" + config.getDbName()
                + ";MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE");
        target.setUsername(config.getUsername());
        target.setPassword(config.getPassword());
        try {
            target.getConnection().close();
        } catch (Exception e) {
            target.close();
            throw e;
        }
        HikariDataSource old = dataSources.put(name, target);
        if (old != null) {
            old.close();
        }
    }

    @Override
    public void removeDataSource(String name) {
        HikariDataSource old = dataSources.remove(name);
        if (old != null) {
            old.close();
        }
    }

    @Override
    public int size() {
        return dataSources.size();
    }

    @Override
    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }
}
