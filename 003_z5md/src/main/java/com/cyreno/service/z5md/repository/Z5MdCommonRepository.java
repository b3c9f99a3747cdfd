package com.cyreno.service.z5md.repository;

import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.repository.DO.ZlCompanyDO;
import com.cyreno.service.z5md.repository.DO.rowMapper.ZlCompanyRowMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class Z5MdCommonRepository {

    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @TargetSource(Constant.connName)
    public ZlCompanyDO getZlCompany() {
        String sql = "select top 1 coid, coab, cocode, cotype, couserab, cousercode from zlcompany";
        List<ZlCompanyDO> list = dbToolsHelper.getJdbcTemplate().query(sql, new ZlCompanyRowMapper());
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
