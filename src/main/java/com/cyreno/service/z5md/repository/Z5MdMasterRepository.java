/*
 * Lists account database names from the master data source. Only rows with accisdeleted = 0 and
 * acctype = 1 are returned, in whatever order the database yields, because the query has no ORDER
 * BY.
 */
package com.cyreno.service.z5md.repository;

import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.global.Constant;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class Z5MdMasterRepository {

    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @TargetSource(Constant.masterName)
    public List<String> getAccNameList() {
        String sql = "select accname from zlraccount31 where accisdeleted = 0 and acctype = 1";
        return dbToolsHelper.getJdbcTemplate().queryForList(sql, String.class);
    }

}
