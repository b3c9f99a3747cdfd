/*
 * Reads company and gateway settings from the database and never writes. getZlCompany takes a
 * single zlcompany row. Each of four getters reads one zidz value from xiafzhongzh, filtered by a
 * fixed biaom, its own zidm and the coid of a zlcompany row picked by top 1. getLitConfig calls
 * those four getters in turn and packs their results into a new LitConfig. Any lookup with no
 * matching row yields null, so one LitConfig field can be null while the others are set.
 */
package com.cyreno.service.z5md.repository;

import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.repository.DO.LitConfig;
import com.cyreno.service.z5md.repository.DO.ZlCompanyDO;
import com.cyreno.service.z5md.repository.DO.rowMapper.ZlCompanyRowMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class Z5MdCommonRepository {
    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @TargetSource(value = "z5_md_yw")
    public ZlCompanyDO getZlCompany() {
        String sql = "select top 1 coid, coab, cocode, cotype, couserab, cousercode from zlcompany";
        List<ZlCompanyDO> list = dbToolsHelper.getJdbcTemplate().query(sql, new ZlCompanyRowMapper());
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @TargetSource(value = "z5_md_yw")
    public LitConfig getLitConfig(){
        // Each setter below triggers its own query, so building one LitConfig runs four separate
        // selects.
        LitConfig litConfig = new LitConfig();
        //应用端访问网关的地址
        litConfig.setGatewayUrl(getGatewayUrl());
        //lit 平台注册的应用 ID
        litConfig.setAppid(getAppid());
        //lit 平台注册的应用密钥
        litConfig.setSecret(getSecret());
        //设备 ID
        litConfig.setDeviceId(getDeviceId());

        return litConfig;
    }

    @TargetSource(value = "z5_md_yw")
    public String getGatewayUrl(){
        // Only zidm differs between this query and the next three. If zlcompany is empty, the
        // subquery yields NULL, mdid = NULL matches no row, and the method returns null.
        String sql = "select zidz from xiafzhongzh where biaom='jltyjgztsqszt' and zidm='zhtaiurl' and mdid=(select top 1 coid from zlcompany)";
        List<String> list = dbToolsHelper.getJdbcTemplate().queryForList(sql, String.class);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @TargetSource(value = "z5_md_yw")
    public String getAppid(){
        String sql = "select zidz from xiafzhongzh where biaom='jltyjgztsqszt' and zidm='appid' and mdid=(select top 1 coid from zlcompany)";
        List<String> list = dbToolsHelper.getJdbcTemplate().queryForList(sql, String.class);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @TargetSource(value = "z5_md_yw")
    public String getSecret(){
        String sql = "select zidz from xiafzhongzh where biaom='jltyjgztsqszt' and zidm='appsecret' and mdid=(select top 1 coid from zlcompany)";
        List<String> list = dbToolsHelper.getJdbcTemplate().queryForList(sql, String.class);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public String getDeviceId(){
        String sql = "select zidz from xiafzhongzh where biaom='jltyjgztsqszt' and zidm='devid' and mdid=(select top 1 coid from zlcompany)";
        List<String> list = dbToolsHelper.getJdbcTemplate().queryForList(sql, String.class);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
