/*
 * RowMapper that fills a new ZlCompanyDO per row from six labelled columns.
 */
package com.cyreno.service.z5md.repository.DO.rowMapper;

import com.yuansong.tools.common.SQLTool;
import com.cyreno.service.z5md.repository.DO.ZlCompanyDO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ZlCompanyRowMapper implements RowMapper<ZlCompanyDO> {

	@Override
	public ZlCompanyDO mapRow(ResultSet rs, int rowNum) throws SQLException {
		ZlCompanyDO zlCompanyDO = new ZlCompanyDO();
		zlCompanyDO.setCoid(SQLTool.getInt(rs, "coid"));
		// coab is the only column read with getNString; the other text columns use getString.
		zlCompanyDO.setCoab(SQLTool.getNString(rs, "coab"));
		zlCompanyDO.setCocode(SQLTool.getString(rs, "cocode"));
		zlCompanyDO.setCotype(SQLTool.getInt(rs, "cotype"));
		zlCompanyDO.setCouserab(SQLTool.getString(rs, "couserab"));
		zlCompanyDO.setCousercode(SQLTool.getString(rs, "cousercode"));

		return zlCompanyDO;
	}

}
