/*
 * Describes one line item (menu id, code, size string, quantity, price, amount and remarks) that
 * Gson writes to or reads from JSON under the keys given by @SerializedName.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class DetailInputItem{

	/**
	 * amount, price and qty are independent ints, and nothing here keeps amount equal to price
	 * times qty, so whoever fills the item sets all three.
	 */
	@SerializedName("amount")
	private int amount;

	@SerializedName("code")
	private int code;

	@SerializedName("price")
	private int price;

	@SerializedName("qty")
	private int qty;

	@SerializedName("isize")
	private String isize;

	@SerializedName("menuId")
	private int menuId;

	@SerializedName("remarks")
	private String remarks;

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setCode(int code){
		this.code = code;
	}

	public int getCode(){
		return code;
	}

	public void setPrice(int price){
		this.price = price;
	}

	public int getPrice(){
		return price;
	}

	public void setQty(int qty){
		this.qty = qty;
	}

	public int getQty(){
		return qty;
	}

	public void setIsize(String isize){
		this.isize = isize;
	}

	public String getIsize(){
		return isize;
	}

	public void setMenuId(int menuId){
		this.menuId = menuId;
	}

	public int getMenuId(){
		return menuId;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}
}
