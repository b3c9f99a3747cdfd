/*
 * Plain mutable record of one row that XiaoxFasRowMapper fills from the columns id, bt, mb, mt,
 * mtt, sri and update_time. Every field is a wrapper or reference type with a bare getter and
 * setter and no checks, so a field that is never set stays null.
 */
package com.cyreno.service.z5md.repository.DO;

import java.util.Date;

/**
 * 原数据
 */
public class XiaoxFasDO {

	private Long id;

	private String bt; // 标题。.的左边
	private String mb; // 模板id
	private String mt;
	private Integer mtt;

	private Long sri; // 投送人id

	/**
	 * Filled from the update_time column through SQLTool.getDatetime and held as a java.util.Date.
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

	public String getMt() {
		return mt;
	}

	public void setMt(String mt) {
		this.mt = mt;
	}

	public Integer getMtt() {
		return mtt;
	}

	public void setMtt(Integer mtt) {
		this.mtt = mtt;
	}

	public Long getSri() {
		return sri;
	}

	public void setSri(Long sri) {
		this.sri = sri;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
