// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 SQLTool, 按本项目的调用编写; SQL NULL 返回 null
package com.yuansong.tools.common;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SQLTool {

    public static String getString(ResultSet rs, String column) throws SQLException {
        return rs.getString(column);
    }

    public static String getNString(ResultSet rs, String column) throws SQLException {
        return rs.getNString(column);
    }

    public static Integer getInt(ResultSet rs, String column) throws SQLException {
        int value = rs.getInt(column);
        return rs.wasNull() ? null : value;
    }

    public static Long getLong(ResultSet rs, String column) throws SQLException {
        long value = rs.getLong(column);
        return rs.wasNull() ? null : value;
    }

    public static Date getDatetime(ResultSet rs, String column) throws SQLException {
        Timestamp value = rs.getTimestamp(column);
        return value == null ? null : new Date(value.getTime());
    }
}
