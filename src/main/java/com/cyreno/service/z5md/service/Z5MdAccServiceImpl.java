/*
 * Returns usable account set names straight from the master repository, with its one method marked
 * TargetSource "z5_md_master" rather than the "z5_md_yw" used by the other services.
 */
package com.cyreno.service.z5md.service;

import com.yuansong.tools.db.aop.TargetSource;
import com.cyreno.service.z5md.repository.Z5MdMasterRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
class Z5MdAccServiceImpl implements IZ5MdAccService {

	@Autowired
	private Z5MdMasterRepository masterRepository;

	@Override
	@TargetSource(value = "z5_md_master")
	public List<String> getAccNameList() {
		return masterRepository.getAccNameList();
	}

}
