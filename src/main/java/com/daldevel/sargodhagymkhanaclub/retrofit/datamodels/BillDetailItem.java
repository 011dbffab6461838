/*
 * Gson model of one food bill read from the server: date, restaurant, table, party size, total,
 * service amount and a list of FoodBillResultItem lines. Gson fills the fields by reflection; the
 * setters and getters only copy values in and out.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillDetailItem{

	@SerializedName("cdate")
	private String cdate;

	/**
	 * totalBill and service are int, so Gson fails on a fractional number for either and leaves
	 * them 0 when the key is missing.
	 */
	@SerializedName("totalBill")
	private int totalBill;

	@SerializedName("restaurantName")
	private String restaurantName;

	@SerializedName("service")
	private int service;

	/**
	 * billId is held as a String, so it is kept as text and never parsed as a number.
	 */
	@SerializedName("billId")
	private String billId;

	/**
	 * items stays null, not empty, when the reply has no items key, so iterating it needs a null
	 * check.
	 */
	@SerializedName("items")
	private List<FoodBillResultItem> items;

	@SerializedName("tableNo")
	private String tableNo;

	@SerializedName("noofPersons")
	private int noofPersons;

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public String getCdate(){
		return cdate;
	}

	public void setTotalBill(int totalBill){
		this.totalBill = totalBill;
	}

	public int getTotalBill(){
		return totalBill;
	}

	public void setRestaurantName(String restaurantName){
		this.restaurantName = restaurantName;
	}

	public String getRestaurantName(){
		return restaurantName;
	}

	public void setService(int service){
		this.service = service;
	}

	public int getService(){
		return service;
	}

	public void setBillId(String billId){
		this.billId = billId;
	}

	public String getBillId(){
		return billId;
	}

	public void setItems(List<FoodBillResultItem> items){
		this.items = items;
	}

	public List<FoodBillResultItem> getItems(){
		return items;
	}

	public void setTableNo(String tableNo){
		this.tableNo = tableNo;
	}

	public String getTableNo(){
		return tableNo;
	}

	public void setNoofPersons(int noofPersons){
		this.noofPersons = noofPersons;
	}

	public int getNoofPersons(){
		return noofPersons;
	}
}
