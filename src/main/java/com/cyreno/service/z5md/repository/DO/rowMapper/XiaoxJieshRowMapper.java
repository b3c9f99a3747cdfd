/*
 * RowMapper that builds one XiaoxJieshDO per row. It reads the ids and mid as longs, bt and mb as
 * strings, and the two timestamp columns as datetimes.
 */
package com.cyreno.service.z5md.repository.DO.rowMapper;

import com.yuansong.tools.common.SQLTool;
import com.cyreno.service.z5md.repository.DO.XiaoxJieshDO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class XiaoxJieshRowMapper implements RowMapper<XiaoxJieshDO> {

	@Override
	public XiaoxJieshDO mapRow(ResultSet rs, int rowNum) throws SQLException {
		XiaoxJieshDO xiaoxJieshDO = new XiaoxJieshDO();
		xiaoxJieshDO.setId(SQLTool.getLong(rs, "id"));
		xiaoxJieshDO.setBt(SQLTool.getString(rs, "bt"));
		xiaoxJieshDO.setMb(SQLTool.getString(rs, "mb"));
		xiaoxJieshDO.setMid(SQLTool.getLong(rs, "mid"));
		// The column label datetime_xiaox differs from the field name datetimeXiaox.
		xiaoxJieshDO.setDatetimeXiaox(SQLTool.getDatetime(rs, "datetime_xiaox"));
		xiaoxJieshDO.setUpdateTime(SQLTool.getDatetime(rs, "update_time"));

		return xiaoxJieshDO;
	}

}
