/*
 * Gson model of the order header that CartItemsResponse carries under cartview: date, phone, name,
 * customer id, restaurant, takeaway flag and table. Its keys are the same as AddOrderApi's header
 * keys, so each getter here has a matching setter there.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class CartViewOrderApi{

	/**
	 * The blank line does not detach the annotation; it still applies to cdate.
	 */
	@SerializedName("cdate")

	private String cdate;

	@SerializedName("phone")
	private String phone;

	@SerializedName("name")
	private String name;

	@SerializedName("customerId")
	private String customerId;

	/**
	 * resId and isTakeAway are primitives, so a reply missing them reads as 0 and false rather
	 * than null, and those defaults cannot be told apart from real values.
	 */
	@SerializedName("resId")
	private int resId;

	@SerializedName("isTakeAway")
	private boolean isTakeAway;

	@SerializedName("tableNo")
	private String tableNo;


	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public String getCdate(){
		return cdate;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public String getPhone(){
		return phone;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public String getCustomerId(){
		return customerId;
	}

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}

	/**
	 * The JSON key comes from the annotation on the field, so the getter name isIsTakeAway plays
	 * no part in parsing.
	 */
	public void setIsTakeAway(boolean isTakeAway){
		this.isTakeAway = isTakeAway;
	}

	public boolean isIsTakeAway(){
		return isTakeAway;
	}

	public void setTableNo(String tableNo){
		this.tableNo = tableNo;
	}

	public String getTableNo(){
		return tableNo;
	}

	@Override
 	public String toString(){
		return 
			"CartViewOrderApi{" + 
			"cdate = '" + cdate + '\'' + 
			",phone = '" + phone + '\'' + 
			",name = '" + name + '\'' + 
			",customerId = '" + customerId + '\'' + 
			",resId = '" + resId + '\'' + 
			",isTakeAway = '" + isTakeAway + '\'' + 
			",tableNo = '" + tableNo + '\'' + 
			"}";
		}
}
