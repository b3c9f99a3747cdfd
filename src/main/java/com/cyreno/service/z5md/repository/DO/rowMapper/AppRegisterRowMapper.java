/*
 * Spring RowMapper that turns each result row into a new AppRegisterDO. It reads seven columns by
 * label through SQLTool helpers. The JDBC template calls mapRow once per row and collects the
 * returned objects.
 */
package com.cyreno.service.z5md.repository.DO.rowMapper;

import com.yuansong.tools.common.SQLTool;
import com.cyreno.service.z5md.repository.DO.AppRegisterDO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AppRegisterRowMapper implements RowMapper<AppRegisterDO> {

	@Override
	public AppRegisterDO mapRow(ResultSet rs, int rowNum) throws SQLException {
		// A new object is created on every call, so no row's values leak into the next.
		AppRegisterDO appRegisterDO = new AppRegisterDO();
		appRegisterDO
				.setAppid(SQLTool.getString(rs, "appid"));
		appRegisterDO
				.setRegistryId(SQLTool.getLong(rs, "registryid"));
		appRegisterDO
				.setServerUrl(SQLTool.getString(rs, "serverurl"));

		appRegisterDO
				.setUserName(SQLTool.getString(rs, "username"));
		appRegisterDO
				.setExpires(SQLTool.getDatetime(rs, "expires"));
		appRegisterDO
				.setPassword(SQLTool.getString(rs, "password"));
		// update_time is the only column label here with an underscore; the others are run
		// together, such as registryid and serverurl.
		appRegisterDO.setUpdateTime(SQLTool.getDatetime(rs, "update_time"));

		return appRegisterDO;
	}

}
