/*
 * Works on the xiaox_jiesh and xiaox_fas tables and copies their rows into the matching _lish
 * tables. Reads return a full list, a list filtered by update time, or a single row by id, with
 * null when that row is absent. Writes insert xiaox_jiesh rows, delete rows by id, and copy rows
 * into the _lish tables behind a guard that skips ids already there. All statements go through the
 * helper's JdbcTemplate, and DateTool converts each date field before it is bound.
 */
package com.cyreno.service.z5md.repository;

import com.yuansong.tools.common.DateTool;
import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.repository.DO.XiaoxFasDO;
import com.cyreno.service.z5md.repository.DO.XiaoxFasLishDO;
import com.cyreno.service.z5md.repository.DO.XiaoxJieshDO;
import com.cyreno.service.z5md.repository.DO.rowMapper.XiaoxFasRowMapper;
import com.cyreno.service.z5md.repository.DO.rowMapper.XiaoxJieshRowMapper;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class Z5MdXiaoxRepository {
    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @TargetSource(value = "z5_md_yw")
    public List<XiaoxJieshDO> getXiaoxJieshList(){
        // Returns every row with no filter or ordering; an empty table gives an empty list, not
        // null.
        String sql = "select id, bt, mb, mid, datetime_xiaox, update_time from xiaox_jiesh";
        return dbToolsHelper.getJdbcTemplate().query(sql, new XiaoxJieshRowMapper());
    }

    @TargetSource(value = "z5_md_yw")
    public XiaoxJieshDO getXiaoxJieshById(long id){
        String sql = "select id, bt, mb, mid, datetime_xiaox, update_time from xiaox_jiesh where id = ?";
        List<XiaoxJieshDO> list =  dbToolsHelper.getJdbcTemplate().query(sql, new Object[]{id}, new XiaoxJieshRowMapper());
        if (list.size() >0)
            return list.get(0);
        return null;
    }

    @TargetSource(value = "z5_md_yw")
    public int saveXiaoxJiesh(XiaoxJieshDO d) {
        String sql = "insert into xiaox_jiesh(bt, mb, mid, datetime_xiaox, update_time) values (?, ?, ?, ?, ?)";
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{d.getBt(), d.getMb(), d.getMid(), DateTool.GetDatetimeWithMillionsecond(d.getDatetimeXiaox()), DateTool.GetDatetimeWithMillionsecond(d.getUpdateTime())});
    }

    @TargetSource(value = "z5_md_yw")
    public int delXiaoxJieshById(long id) {
        String sql = "delete from xiaox_jiesh where id = ?";
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{id});
    }

    @TargetSource(value = "z5_md_yw")
    public int saveXiaoxJieshLish(XiaoxJieshDO d) {
        // The IF NOT EXISTS guard skips an id already present in xiaox_jiesh_lish, so repeating
        // the copy for the same row inserts nothing. d.getId() is bound twice because the id
        // placeholder appears once in the check and once in the values.
        String sql = "if not exists (select * from xiaox_jiesh_lish where id = ?) insert into xiaox_jiesh_lish(id, bt, mb, mid, datetime_xiaox, update_time) values (?, ?, ?, ?, ?, ?)";
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{d.getId(), d.getId(), d.getBt(), d.getMb(), d.getMid(), DateTool.GetDatetimeWithMillionsecond(d.getDatetimeXiaox()), DateTool.GetDatetimeWithMillionsecond(d.getUpdateTime())});
    }

    @TargetSource(value = "z5_md_yw")
    public XiaoxFasDO getXiaoxFasById(long id) {
        String sql = "select id, bt, mb, mt, mtt, sri, update_time from xiaox_fas where id = ?";
        List<XiaoxFasDO> list = dbToolsHelper.getJdbcTemplate().query(sql, new Object[]{id}, new XiaoxFasRowMapper());
        if (list.size() > 0)
            return list.get(0);
        return  null;
    }

    @TargetSource(value = "z5_md_yw")
    public List<XiaoxFasDO> getXiaoxFasList(long updateTimeBefore) {
        String sql = "select id, bt, mb, mt, mtt, sri, update_time from xiaox_fas where update_time < ?";
        // updateTimeBefore is taken as epoch milliseconds, wrapped in a Date and formatted by
        // DateTool.GetDatetimeStr before binding. For example, 0 becomes the Date at the epoch
        // start, and only rows with an earlier update_time match.
        return dbToolsHelper.getJdbcTemplate().query(sql, new Object[]{DateTool.GetDatetimeStr(new Date(updateTimeBefore))}, new XiaoxFasRowMapper());
    }

    @TargetSource(value = "z5_md_yw")
    public int delXiaoxFasById(long id){
        String sql = "delete from xiaox_fas where id = ?";
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{id});
    }

    @TargetSource(value = "z5_md_yw")
    public int saveXiaoxFasLish(XiaoxFasLishDO d) {
        // Same guard as saveXiaoxJieshLish, with id bound for the check and again as the first
        // inserted value. datetime_fas comes from the XiaoxFasLishDO, since the xiaox_fas select
        // above has no such column.
        String sql = "if not exists (select * from xiaox_fas_lish where id = ?) insert into xiaox_fas_lish(id, bt, mb, mt, mtt, sri, datetime_fas, update_time) values (?, ?, ?, ?, ?, ?, ?, ?)";
        return dbToolsHelper.getJdbcTemplate().update(sql, new Object[]{d.getId(), d.getId(), d.getBt(), d.getMb(), d.getMt(), d.getMtt(), d.getSri(), DateTool.GetDatetimeWithMillionsecond(d.getDatetimeFas()), DateTool.GetDatetimeWithMillionsecond(d.getUpdateTime())});
    }
}
