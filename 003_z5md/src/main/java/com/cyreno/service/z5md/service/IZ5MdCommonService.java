package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.ZlCompanyDO;

public interface IZ5MdCommonService {

	ZlCompanyDO getZlCompany();

}
