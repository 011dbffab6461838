/*
 * Request body for ApiInterface.addOrder: order header fields plus detailInput, the list of
 * CartListItem lines being ordered. Its header keys (cdate, name, customerId, isTakeAway, tableNo,
 * resId, phone) match those of CartViewOrderApi, which arrives in CartItemsResponse, so the header
 * values can be copied across one to one.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddOrderApi{

	@SerializedName("cdate")
	private String cdate;

	@SerializedName("name")
	private String name;

	@SerializedName("customerId")
	private String customerId;

	/**
	 * Gson reads fields, not getters, so the JSON key stays isTakeAway whatever the getter
	 * isIsTakeAway is called.
	 */
	@SerializedName("isTakeAway")
	private boolean isTakeAway;

	@SerializedName("tableNo")
	private String tableNo;

	@SerializedName("resId")
	private int resId;

	@SerializedName("phone")
	private String phone;

	/**
	 * setDetailInput stores the caller's list itself, not a copy, so later changes to that list
	 * show up here. A null list is omitted from the JSON under Gson's default settings.
	 */
	@SerializedName("detailInput")
	private List<CartListItem> detailInput;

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

	public void setDetailInput(List<CartListItem> detailInput){
		this.detailInput = detailInput;
	}

	public List<CartListItem> getDetailInput(){
		return detailInput;
	}

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}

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
}
