/*
 * Stores access and refresh tokens per appid in the token table on the business data source chosen
 * by TargetSource. Both reads return the first matching row or value and return null when nothing
 * matches, so an absent token is signalled by null. Both writes return the JDBC affected row
 * count. Update times are bound through DateTool.GetDatetimeStr, while the appregister table uses
 * the millisecond variant.
 */
package com.cyreno.service.z5md.repository;

import com.yuansong.tools.common.DateTool;
import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.repository.DO.TokenDO;
import com.cyreno.service.z5md.repository.DO.rowMapper.TokenRowMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class Z5MdLitTokenRepository {

    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @TargetSource(Constant.connName)
    public TokenDO getToken(String appid) {
        String sql = "select appid,access_token,refresh_token,expires_in,update_time from token where appid = ?";
        List<TokenDO> list = dbToolsHelper.getJdbcTemplate().query(sql, new Object[]{appid}, new TokenRowMapper());
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @TargetSource(Constant.connName)
    public String getAccessToken(String appid) {
        String sql = "select appid,access_token,refresh_token,expires_in,update_time from token where appid = ?";
        // Runs the same full-row query as getToken and keeps only the access token. It returns
        // null when no row exists for the appid.
        List<TokenDO> list = dbToolsHelper.getJdbcTemplate().query(sql, new Object[]{appid}, new TokenRowMapper());
        if (list.size() > 0) {
            return list.get(0).getAccessToken();
        }
        return null;
    }

    @TargetSource(Constant.connName)
    public int addAccessToken(TokenDO token) {
        // Inserts a new row without checking for an existing appid, so any duplicate handling
        // rests on the table's constraints.
        String sql = "INSERT INTO token(appid,access_token,refresh_token,expires_in,update_time) VALUES (?, ?, ?, ?, ?)";
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{
                token.getAppid(), token.getAccessToken(), token.getRefreshToken(), token.getExpiresIn(), DateTool.GetDatetimeStr(token.getUpdateTime())
        });
    }

    @TargetSource(Constant.connName)
    public int updateAccessToken(TokenDO token) {
        String sql = "UPDATE token SET access_token = ?, refresh_token = ? , expires_in = ?, update_time = ? WHERE appid = ?";
        // A return of 0 means no token row exists yet for that appid, and nothing is inserted in
        // that case.
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{
                token.getAccessToken(), token.getRefreshToken(), token.getExpiresIn(), DateTool.GetDatetimeStr(token.getUpdateTime()), token.getAppid()
        });
    }

}
