/*
 * RowMapper that builds a fresh TokenDO per row from appid, access_token, refresh_token,
 * expires_in and update_time, reading each by column label through SQLTool.
 */
package com.cyreno.service.z5md.repository.DO.rowMapper;

import com.yuansong.tools.common.SQLTool;
import com.cyreno.service.z5md.repository.DO.TokenDO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class TokenRowMapper implements RowMapper<TokenDO> {

	@Override
	public TokenDO mapRow(ResultSet rs, int rowNum) throws SQLException {
		TokenDO tokenDO = new TokenDO();
		tokenDO.setAppid(SQLTool.getString(rs, "appid"));
		tokenDO.setAccessToken(SQLTool.getString(rs, "access_token"));
		tokenDO.setRefreshToken(SQLTool.getString(rs, "refresh_token"));
		// expires_in is read as a Long, not as a timestamp.
		tokenDO.setExpiresIn(SQLTool.getLong(rs, "expires_in"));
		tokenDO.setUpdateTime(SQLTool.getDatetime(rs, "update_time"));

		return tokenDO;
	}

}
