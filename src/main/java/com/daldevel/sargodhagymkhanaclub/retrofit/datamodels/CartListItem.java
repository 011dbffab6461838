/*
 * Gson model of one cart line that travels both ways: it arrives in CartItemsResponse.cartList,
 * goes back as the upDateCart body, and is sent inside AddOrderApi.detailInput. Most fields are
 * boxed, so any the server omits stay null, and under Gson's default settings null fields are
 * dropped when the object is serialized again. itemName, remarks and menuId have no annotation, so
 * under Gson's default naming their keys are spelled exactly like the fields.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class CartListItem{

	/**
	 * unitPrice and amount are separate values taken from the server. Nothing here recomputes
	 * amount when qty or unitPrice changes, so both must be set together when a line is edited.
	 */
	@SerializedName("unitPrice")
	private Integer unitPrice;

	@SerializedName("amount")
	private Integer amount;

	/**
	 * sessionId, createdAt, updatedAt and orderDate keep the raw strings the server sends; no date
	 * parsing happens in this class.
	 */
	@SerializedName("sessionId")
	private String sessionId;

	@SerializedName("resId")
	private Integer resId;

	@SerializedName("itemId")
	private Integer itemId;
	@SerializedName("createdAt")
	private String createdAt;
	@SerializedName("isize")
	private String isize;
	@SerializedName("qty")
	private Integer qty;
	/**
	 * id and itemId are separate fields. If id is null and is passed to
	 * ApiInterface.deleteCartItem, the call fails when the value is unboxed to int.
	 */
	@SerializedName("id")
	private Integer id;
	@SerializedName("orderDate")
	private String orderDate;
	@SerializedName("memberId")
	private String memberId;
	@SerializedName("updatedAt")
	private String updatedAt;
	@SerializedName("tableNo")
	private String tableNo;
	/**
	 * menuId is a primitive int, unlike the boxed annotated fields, so it is always serialized, as
	 * 0 when unset. itemName and remarks are dropped when null.
	 */
	private String itemName;
	private String remarks;
	private int menuId;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public void setUnitPrice(Integer unitPrice){
		this.unitPrice = unitPrice;
	}

	public Integer getUnitPrice(){
		return unitPrice;
	}

	public void setAmount(Integer amount){
		this.amount = amount;
	}

	public Integer getAmount(){
		return amount;
	}

	public void setSessionId(String sessionId){
		this.sessionId = sessionId;
	}

	public String getSessionId(){
		return sessionId;
	}

	public void setResId(Integer resId){
		this.resId = resId;
	}

	public Integer getResId(){
		return resId;
	}

	public void setItemId(Integer itemId){
		this.itemId = itemId;
	}

	public Integer getItemId(){
		return itemId;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setIsize(String isize){
		this.isize = isize;
	}

	public String getIsize(){
		return isize;
	}

	public void setQty(Integer qty){
		this.qty = qty;
	}

	public Integer getQty(){
		return qty;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	public String getOrderDate(){
		return orderDate;
	}

	public void setMemberId(String memberId){
		this.memberId = memberId;
	}

	public String getMemberId(){
		return memberId;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setTableNo(String tableNo){
		this.tableNo = tableNo;
	}

	public String getTableNo(){
		return tableNo;
	}

	/**
	 * Omits itemName, remarks and menuId, and prints null boxed fields as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"CartListItem{" + 
			"unitPrice = '" + unitPrice + '\'' + 
			",amount = '" + amount + '\'' + 
			",sessionId = '" + sessionId + '\'' + 
			",resId = '" + resId + '\'' + 
			",itemId = '" + itemId + '\'' + 
			",createdAt = '" + createdAt + '\'' + 
			",isize = '" + isize + '\'' + 
			",qty = '" + qty + '\'' + 
			",id = '" + id + '\'' + 
			",orderDate = '" + orderDate + '\'' + 
			",memberId = '" + memberId + '\'' + 
			",updatedAt = '" + updatedAt + '\'' + 
			",tableNo = '" + tableNo + '\'' + 
			"}";
		}
}
