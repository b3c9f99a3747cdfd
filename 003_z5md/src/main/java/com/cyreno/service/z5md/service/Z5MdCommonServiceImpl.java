package com.cyreno.service.z5md.service;

import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.repository.DO.ZlCompanyDO;
import com.cyreno.service.z5md.repository.Z5MdCommonRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
class Z5MdCommonServiceImpl implements IZ5MdCommonService {

	@Autowired
	private Z5MdCommonRepository commonRepository;

	@Override
	@TargetSource(value = "z5_md_yw")
	public ZlCompanyDO getZlCompany() {
		return commonRepository.getZlCompany();
	}

}
