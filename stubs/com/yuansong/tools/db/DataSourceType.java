// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 DataSourceType, 按本项目的调用编写
package com.yuansong.tools.db;

public enum DataSourceType {
    /**
     * SQL Server, 此替身连接 stubs/ 中的 SQL Server 替身(H2, MSSQLServer 模式)
     */
    Mssql
}
