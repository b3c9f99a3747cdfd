/*
 * RowMapper that copies the seven columns of one row into a new XiaoxFasDO by label. A rename of
 * any of these columns in the query must be matched here.
 */
package com.cyreno.service.z5md.repository.DO.rowMapper;

import com.yuansong.tools.common.SQLTool;
import com.cyreno.service.z5md.repository.DO.XiaoxFasDO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class XiaoxFasRowMapper implements RowMapper<XiaoxFasDO> {

	@Override
	public XiaoxFasDO mapRow(ResultSet rs, int rowNum) throws SQLException {
		XiaoxFasDO xiaoxFasDO = new XiaoxFasDO();
		xiaoxFasDO.setId(SQLTool.getLong(rs, "id"));
		xiaoxFasDO.setBt(SQLTool.getString(rs, "bt"));
		xiaoxFasDO.setMb(SQLTool.getString(rs, "mb"));
		xiaoxFasDO.setMt(SQLTool.getString(rs, "mt"));
		// mtt is the only numeric field read as an int, matching its Integer field.
		xiaoxFasDO.setMtt(SQLTool.getInt(rs, "mtt"));
		xiaoxFasDO.setSri(SQLTool.getLong(rs, "sri"));
		xiaoxFasDO.setUpdateTime(SQLTool.getDatetime(rs, "update_time"));

		return xiaoxFasDO;
	}

}
