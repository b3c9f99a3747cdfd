// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 IDbToolsHelper, 按本项目的调用编写
package com.yuansong.tools.db;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 动态数据源: 按名称增删, getJdbcTemplate 使用当前 @TargetSource 指定的数据源
 */
public interface IDbToolsHelper {

    void addDataSource(String name, IDbConnConfig config, DataSourceType type) throws Exception;

    void removeDataSource(String name);

    int size();

    JdbcTemplate getJdbcTemplate();
}
