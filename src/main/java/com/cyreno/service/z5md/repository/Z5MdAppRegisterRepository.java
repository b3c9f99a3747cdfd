/*
 * Reads, updates and inserts rows of the appregister table keyed by appid, and maps them to and
 * from AppRegisterDO. Each method runs one SQL statement through the JdbcTemplate from the
 * injected helper, and all three carry the same @TargetSource value. The lookup returns the first
 * matching row or null. Writes return the affected row count from JdbcTemplate.update, and
 * DateTool converts each date field before it is bound.
 */
package com.cyreno.service.z5md.repository;

import com.yuansong.tools.common.DateTool;
import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.repository.DO.AppRegisterDO;
import com.cyreno.service.z5md.repository.DO.rowMapper.AppRegisterRowMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class Z5MdAppRegisterRepository {
    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @TargetSource(value = "z5_md_yw")
    public AppRegisterDO getAppRegister(String appid){
        String sql = "select appid,registryid,serverurl,username,expires,password,update_time from appregister where appid = ?";
        List<AppRegisterDO> list = dbToolsHelper.getJdbcTemplate().query(sql, new Object[]{appid}, new AppRegisterRowMapper());
        // An appid with no row gives an empty list and so null; if several rows share the appid,
        // only the first one returned is used.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @TargetSource(value = "z5_md_yw")
    public int updateAppRegister(AppRegisterDO appRegister){
        String sql = "update appregister set registryid = ?, " +
                "\tserverurl = ?, " +
                "\tusername = ?, " +
                "\texpires = ?, " +
                "\tpassword = ?, " +
                "\tupdate_time = ? " +
                "where appid = ?";
        // Argument order has to follow the placeholders: the six SET values first, then appid for
        // the WHERE clause. An appid with no row updates nothing and returns 0.
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{appRegister.getRegistryId(), appRegister.getServerUrl(), appRegister.getUserName(),
                DateTool.GetDatetimeWithMillionsecond(appRegister.getExpires()), appRegister.getPassword(), DateTool.GetDatetimeWithMillionsecond(appRegister.getUpdateTime()),
                appRegister.getAppid()});
    }

    @TargetSource(value = "z5_md_yw")
    public int addAppRegister(AppRegisterDO appRegister) {
        // The password column is bracket-quoted here, and the seven arguments below follow the
        // column list in order, with appid first.
        String sql = "insert into appregister(appid, registryid, serverurl, username, expires, [password], update_time) values (?, ?, ?, ?, ?, ?, ?)";
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{appRegister.getAppid(), appRegister.getRegistryId(), appRegister.getServerUrl(), appRegister.getUserName()
                , DateTool.GetDatetimeWithMillionsecond(appRegister.getExpires()), appRegister.getPassword(), DateTool.GetDatetimeWithMillionsecond(appRegister.getUpdateTime())});
    }
}
