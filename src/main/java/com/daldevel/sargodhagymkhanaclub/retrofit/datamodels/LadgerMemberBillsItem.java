/*
 * Holds one row with a cdate string, remarks and two int amounts under the dr and cr keys, bound
 * by Gson through @SerializedName.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class LadgerMemberBillsItem{

	/**
	 * dr and cr are separate ints, so a row carries both, and a missing key leaves that side at 0.
	 */
	@SerializedName("dr")
	private int dr;

	@SerializedName("cdate")
	private String cdate;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("cr")
	private int cr;

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public String getCdate(){
		return cdate;
	}

	public void setDr(int dr){
		this.dr = dr;
	}

	public int getDr(){
		return dr;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setCr(int cr){
		this.cr = cr;
	}

	public int getCr(){
		return cr;
	}
}
