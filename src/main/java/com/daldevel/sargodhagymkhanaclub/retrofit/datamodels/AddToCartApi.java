/*
 * Request body for ApiInterface.addToCart describing one item to put in a cart: item, size,
 * quantity, price, amount, restaurant, member, table, remarks and takeaway flag. toString gives a
 * readable dump for logs.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class AddToCartApi{

	/**
	 * itemId, amount, qty and resId are primitives, so they are always sent, as 0 when their
	 * setter was never called.
	 */
	@SerializedName("itemId")
	private int itemId;
	private int UnitPrice;
	@SerializedName("amount")
	private int amount;

	@SerializedName("isize")
	private String isize;

	@SerializedName("qty")
	private int qty;

	@SerializedName("resId")
	private int resId;

	@SerializedName("memberId")
	private String memberId;
	private String remarks;
	private boolean isTakeAway;

	/**
	 * The field is tableNo, but its JSON key is tableNumber, whereas CartListItem and AddOrderApi
	 * use the key tableNo.
	 */
	@SerializedName("tableNumber")
	private String tableNo;

	public int getUnitPrice() {
		return UnitPrice;
	}

	public void setUnitPrice(int unitPrice) {
		UnitPrice = unitPrice;
	}

	public boolean isTakeAway() {
		return isTakeAway;
	}

	public void setTakeAway(boolean takeAway) {
		isTakeAway = takeAway;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}


	public void setItemId(int itemId){
		this.itemId = itemId;
	}

	public int getItemId(){
		return itemId;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setIsize(String isize){
		this.isize = isize;
	}

	public String getIsize(){
		return isize;
	}

	public void setQty(int qty){
		this.qty = qty;
	}

	public int getQty(){
		return qty;
	}

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}

	public void setMemberId(String memberId){
		this.memberId = memberId;
	}

	public String getMemberId(){
		return memberId;
	}

	public void setTableNo(String tableNo){
		this.tableNo = tableNo;
	}

	public String getTableNo(){
		return tableNo;
	}

	/**
	 * Prints only the annotated fields, so UnitPrice, remarks and isTakeAway never appear in a
	 * logged request.
	 */
	@Override
 	public String toString(){
		return 
			"AddToCartApi{" + 
			"itemId = '" + itemId + '\'' + 
			",amount = '" + amount + '\'' + 
			",isize = '" + isize + '\'' + 
			",qty = '" + qty + '\'' + 
			",resId = '" + resId + '\'' + 
			",memberId = '" + memberId + '\'' + 
			",tableNo = '" + tableNo + '\'' + 
			"}";
		}
}
