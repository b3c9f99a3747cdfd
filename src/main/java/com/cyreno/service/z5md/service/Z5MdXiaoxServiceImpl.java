/*
 * Wraps the message repository for the receive-task and send lists, with every method annotated to
 * target the z5_md_yw source. Reads pass straight through. The two transfer methods move one
 * record into its history table and delete the original inside one transaction on
 * txManagerDynamic, and they do nothing when the id is not found.
 */
package com.cyreno.service.z5md.service;

import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.repository.DO.XiaoxFasDO;
import com.cyreno.service.z5md.repository.DO.XiaoxFasLishDO;
import com.cyreno.service.z5md.repository.DO.XiaoxJieshDO;
import com.cyreno.service.z5md.repository.Z5MdXiaoxRepository;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 中台短信消息列表业务实现
 *
 */
@Service
public class Z5MdXiaoxServiceImpl implements IZ5MdXiaoxService {

    @Autowired
    private Z5MdXiaoxRepository xiaoxRepository;

    @Override
    @TargetSource("z5_md_yw")
    public List<XiaoxJieshDO> getXiaoxJieshList() {
        return xiaoxRepository.getXiaoxJieshList();
    }

    @Override
    @TargetSource("z5_md_yw")
    public XiaoxJieshDO getXiaoxJieshById(long id) {
        return xiaoxRepository.getXiaoxJieshById(id);
    }

    @Override
    @TargetSource("z5_md_yw")
    public int saveXiaoxJiesh(XiaoxJieshDO xiaoxJiesh) {
        return xiaoxRepository.saveXiaoxJiesh(xiaoxJiesh);
    }

    @Override
    @TargetSource("z5_md_yw")
    @Transactional("txManagerDynamic")
    public void transferXiaoxJiesh(long id) {
        XiaoxJieshDO xiaoxJiesh = xiaoxRepository.getXiaoxJieshById(id);
        if (null == xiaoxJiesh) {
            return;
        }

        // The copy comes before the delete, and a runtime exception in either step rolls both
        // back, so the record is not lost.
        xiaoxRepository.saveXiaoxJieshLish(xiaoxJiesh);
        xiaoxRepository.delXiaoxJieshById(id);
    }

    @Override
    @TargetSource("z5_md_yw")
    public XiaoxFasDO getXiaoxFasById(long id) {
        return xiaoxRepository.getXiaoxFasById(id);
    }

    @Override
    @TargetSource("z5_md_yw")
    @Transactional("txManagerDynamic")
    public void transferXiaoxFas(long id) {
        XiaoxFasDO xiaoxFas = xiaoxRepository.getXiaoxFasById(id);
        if (null == xiaoxFas) {
            return;
        }

        // The history record copies the send fields one by one. datetimeFas is stamped with the
        // current time, while updateTime keeps the original value.
        XiaoxFasLishDO xiaoxFasLish = new XiaoxFasLishDO();
        xiaoxFasLish.setId(xiaoxFas.getId());
        xiaoxFasLish.setBt(xiaoxFas.getBt());
        xiaoxFasLish.setMb(xiaoxFas.getMb());
        xiaoxFasLish.setMt(xiaoxFas.getMt());
        xiaoxFasLish.setMtt(xiaoxFas.getMtt());
        xiaoxFasLish.setSri(xiaoxFas.getSri());
        xiaoxFasLish.setDatetimeFas(new Date());
        xiaoxFasLish.setUpdateTime(xiaoxFas.getUpdateTime());

        xiaoxRepository.saveXiaoxFasLish(xiaoxFasLish);
        xiaoxRepository.delXiaoxFasById(id);
    }

    @TargetSource("z5_md_yw")
    @Override
    public List<XiaoxFasDO> getXiaoxFasList(long updateTimeBefore) {
        // Passes updateTimeBefore through unchanged, and the repository decides how it filters.
        return xiaoxRepository.getXiaoxFasList(updateTimeBefore);
    }

}
