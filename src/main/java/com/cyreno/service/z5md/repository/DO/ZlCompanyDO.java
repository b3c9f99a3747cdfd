/*
 * Mutable record that ZlCompanyRowMapper fills, one object per result row. It has two Integer
 * fields, coid and cotype, and four String fields, with plain accessors that neither check nor
 * convert values.
 */
package com.cyreno.service.z5md.repository.DO;

public class ZlCompanyDO {

	/**
	 * The id is an Integer here, not the Long used by the other records, so it must fit in 32
	 * bits.
	 */
	private Integer coid;
	private String coab;
	private String cocode;
	private Integer cotype;

	private String couserab;
	private String cousercode;

	public Integer getCoid() {
		return coid;
	}

	public void setCoid(Integer coid) {
		this.coid = coid;
	}

	public String getCoab() {
		return coab;
	}

	public void setCoab(String coab) {
		this.coab = coab;
	}

	public String getCocode() {
		return cocode;
	}

	public void setCocode(String cocode) {
		this.cocode = cocode;
	}

	public Integer getCotype() {
		return cotype;
	}

	public void setCotype(Integer cotype) {
		this.cotype = cotype;
	}

	public String getCouserab() {
		return couserab;
	}

	public void setCouserab(String couserab) {
		this.couserab = couserab;
	}

	public String getCousercode() {
		return cousercode;
	}

	public void setCousercode(String cousercode) {
		this.cousercode = cousercode;
	}
}
