/*
 * Holds one restaurant entry that Gson fills from JSON, binding each private field to the key in
 * its @SerializedName. The getters and setters only store and return values.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class RestaurantListItem{

	@SerializedName("billP")
	private String billP;

	@SerializedName("kotp")
	private String kotp;

	public void setKotp(String kotp) {
		this.kotp = kotp;
	}

	public String getKotp() {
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

	@SerializedName("icon")
	private String icon;

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon(){
		return icon;
	}

	/**
	 * If the JSON lacks "resId" or "takeaway", these primitives keep their defaults of 0 and
	 * false, which look the same as values that were actually sent.
	 */
	@SerializedName("resId")
	private int resId;

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}

	@SerializedName("takeaway")
	private boolean takeaway;

	public void setTakeaway(boolean takeaway){
		this.takeaway = takeaway;
	}

	public boolean isTakeaway(){
		return takeaway;
	}

	public void setBillP(String billP) {
		this.billP = billP;
	}

	public String getBillP(){
		return billP;
	}
}
