/*
 * Mutable record that XiaoxJieshRowMapper fills from id, bt, mb, mid, datetime_xiaox and
 * update_time. Unlike XiaoxFasDO it has no mt, mtt or sri, but adds mid and a second timestamp,
 * datetimeXiaox.
 */
package com.cyreno.service.z5md.repository.DO;

import java.util.Date;

public class XiaoxJieshDO {

	private Long id;

	private String bt; // 标题
	private String mb; // 模板id
	private Long mid; // 原数据（消息）id

	private Date datetimeXiaox; // 接收时间

	/**
	 * Filled from update_time, separately from datetimeXiaox.
	 */
	private Date updateTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBt() {
		return bt;
	}

	public void setBt(String bt) {
		this.bt = bt;
	}

	public String getMb() {
		return mb;
	}

	public void setMb(String mb) {
		this.mb = mb;
	}

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public Date getDatetimeXiaox() {
		return datetimeXiaox;
	}

	public void setDatetimeXiaox(Date datetimeXiaox) {
		this.datetimeXiaox = datetimeXiaox;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
