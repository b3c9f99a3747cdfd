package com.cyreno.service.z5md.service;

import java.util.List;

public interface IZ5MdAccService {

	/**
	 * 
	 * @Title: getAccNameList
	 * @Description:获取有资金账户的人员
	 * @return
	 */
	List<String> getAccNameList();
}
