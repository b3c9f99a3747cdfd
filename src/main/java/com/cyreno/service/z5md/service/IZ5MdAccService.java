package com.cyreno.service.z5md.service;

import java.util.List;

/**
 * An empty list makes InitZ5MdConnJob throw. Otherwise the first name becomes its database.
 */
public interface IZ5MdAccService {

	/**
	 * 
	 * @Title: getAccNameList
	 * @Description:获取可用账套名称列表
	 * @return
	 */
	List<String> getAccNameList();
}
