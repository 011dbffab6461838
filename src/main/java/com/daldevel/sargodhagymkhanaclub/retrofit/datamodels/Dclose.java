/*
 * Carries one record of int charges, two strings, a menu id and a status flag, mapped from JSON
 * keys by @SerializedName through Gson; each accessor reads or writes one field with no checks.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class Dclose{

	/**
	 * Int fields take whole JSON numbers only. A key that is missing or null leaves 0, and a
	 * fractional value such as 12.5 makes Gson fail the parse.
	 */
	@SerializedName("bedTax")
	private int bedTax;

	@SerializedName("cdate")
	private String cdate;

	@SerializedName("sno")
	private int sno;

	@SerializedName("serviceR")
	private int serviceR;

	@SerializedName("otherT")
	private int otherT;

	@SerializedName("gst")
	private int gst;

	/**
	 * The key here is lowercase menuid, unlike the menuId key in DetailInputItem; Gson matches
	 * keys by exact case.
	 */
	@SerializedName("menuid")
	private int menuid;

	@SerializedName("serviceT")
	private int serviceT;

	@SerializedName("cotime")
	private String cotime;

	@SerializedName("otherR")
	private int otherR;

	/**
	 * When the key is absent, status stays false.
	 */
	@SerializedName("status")
	private boolean status;

	public void setBedTax(int bedTax){
		this.bedTax = bedTax;
	}

	public int getBedTax(){
		return bedTax;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public String getCdate(){
		return cdate;
	}

	public void setSno(int sno){
		this.sno = sno;
	}

	public int getSno(){
		return sno;
	}

	public void setServiceR(int serviceR){
		this.serviceR = serviceR;
	}

	public int getServiceR(){
		return serviceR;
	}

	public void setOtherT(int otherT){
		this.otherT = otherT;
	}

	public int getOtherT(){
		return otherT;
	}

	public void setGst(int gst){
		this.gst = gst;
	}

	public int getGst(){
		return gst;
	}

	public void setMenuid(int menuid){
		this.menuid = menuid;
	}

	public int getMenuid(){
		return menuid;
	}

	public void setServiceT(int serviceT){
		this.serviceT = serviceT;
	}

	public int getServiceT(){
		return serviceT;
	}

	public void setCotime(String cotime){
		this.cotime = cotime;
	}

	public String getCotime(){
		return cotime;
	}

	public void setOtherR(int otherR){
		this.otherR = otherR;
	}

	public int getOtherR(){
		return otherR;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}
}
