package com.cyreno.service.z5md.service;

import com.cyreno.service.z5md.repository.DO.XiaoxFasDO;
import com.cyreno.service.z5md.repository.DO.XiaoxJieshDO;

import java.util.List;

/**
 * Matches IZ5MdXiaoxService method for method. The long passed to getXiaoxFasList matches
 * Z5MdXiaoxRepository, which reads it as epoch milliseconds and keeps only rows updated strictly
 * before it.
 */
public interface IZ5MdLitXiaoxService {

	/**
	 * 
	 * @Title: getXiaoxJieshList
	 * @Description:获取待接收消息列表
	 * @return
	 */
	List<XiaoxJieshDO> getXiaoxJieshList();

	/**
	 * 
	 * @Title: getXiaoxJieshById
	 * @Description:获取待接收消息
	 * @return
	 */
	XiaoxJieshDO getXiaoxJieshById(long id);

	/**
	 * 
	 * @Title: saveXiaoxJiesh
	 * @Description:储存待接收消息
	 * @return
	 */
	int saveXiaoxJiesh(XiaoxJieshDO xiaoxJiesh);

	/**
	 * 
	 * @Title: transferXiaoxJiesh
	 * @Description:转移接收消息
	 * @param id
	 */
	void transferXiaoxJiesh(long id);

	/**
	 * 
	 * @Title: getXiaoxFasById
	 * @Description:获取发送消息
	 * @return
	 */
	XiaoxFasDO getXiaoxFasById(long id);

	/**
	 * 
	 * @Title: transferXiaoxFas
	 * @Description:转移发送消息
	 * @param id
	 */
	void transferXiaoxFas(long id);

	/**
	 * 
	 * @Title: getXiaoxFasList
	 * @Description:获取发送消息列表
	 * @return
	 */
	List<XiaoxFasDO> getXiaoxFasList(long updateTimeBefore);

}
