/*
 * Holds one entry of the "result" list in RestaurantResponse, with the same billP, kotp, name and
 * resId keys as RestaurantListItem but no icon or takeaway.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class RestaurentResultItem{

	@SerializedName("billP")
	private String billP;

	@SerializedName("kotp")
	private String kotp;

	public void setKotp(String kotp) {
		this.kotp = kotp;
	}

	public String getKotp(){
		return kotp;
	}

	@SerializedName("name")
	private String name;

	public void setName(String name) {
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/**
	 * Left at 0 when the JSON omits "resId".
	 */
	@SerializedName("resId")
	private int resId;

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}

	public void setBillP(String billP) {
		this.billP = billP;
	}

	public String getBillP(){
		return billP;
	}
}
