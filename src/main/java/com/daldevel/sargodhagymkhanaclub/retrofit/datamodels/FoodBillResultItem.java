/*
 * Maps one row of a food bill from JSON, mixing typed fields (item name, quantities, prices,
 * totals, table, customer and bill ids) with many fields declared as Object. Gson fills each field
 * from the key in its @SerializedName, and every getter and setter passes its field through
 * unchanged, so any conversion or casting falls to the caller.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class FoodBillResultItem{

	/**
	 * Object fields keep whatever JSON type arrives: under Gson's default policy a number becomes
	 * a Double, text a String, true or false a Boolean, an object a map and an array a list, while
	 * null stays null. For example, "kot": 12 reads back as Double 12.0, so casting getKot() to
	 * Integer throws ClassCastException.
	 */
	@SerializedName("code")
	private Object code;

	@SerializedName("discount")
	private Object discount;

	@SerializedName("gst")
	private Object gst;

	@SerializedName("type")
	private Object type;

	/**
	 * noguest and id are the only int fields; a fractional JSON number here, such as 2.5, makes
	 * Gson reject the parse, while a missing key leaves 0.
	 */
	@SerializedName("noguest")
	private int noguest;

	@SerializedName("advance")
	private Object advance;

	@SerializedName("kot")
	private Object kot;

	@SerializedName("customerType")
	private Object customerType;

	@SerializedName("kotp")
	private Object kotp;

	@SerializedName("post")
	private Object post;

	@SerializedName("rdate")
	private Object rdate;

	@SerializedName("resId")
	private Object resId;

	@SerializedName("updatedAt")
	private Object updatedAt;

	@SerializedName("userName")
	private Object userName;

	/**
	 * restaurantName, itemName, cdate, tableNo, customerId, isize, rtype and billId are Strings.
	 * Gson also accepts a JSON number for a String field and stores its text, so 42 becomes "42".
	 */
	@SerializedName("restaurantName")
	private String restaurantName;

	@SerializedName("createdAt")
	private Object createdAt;

	/**
	 * menuId is an Object here, so a numeric id arrives as a Double, unlike the int menuId of
	 * DetailInputItem.
	 */
	@SerializedName("menuId")
	private Object menuId;

	@SerializedName("guest")
	private Object guest;

	/**
	 * status is an Object, so a JSON true arrives as Boolean.TRUE and a text status as a String;
	 * test with instanceof before using it.
	 */
	@SerializedName("status")
	private Object status;

	/**
	 * total, service, amount, qty, gtotal and price are doubles, so an integer JSON value like 3
	 * reads as 3.0 and a missing key leaves 0.0. None of them is computed from the others.
	 */
	@SerializedName("total")
	private double total;

	@SerializedName("billP")
	private Object billP;

	@SerializedName("service")
	private double service;

	@SerializedName("monthof")
	private Object monthof;

	@SerializedName("net")
	private Object net;

	@SerializedName("itemName")
	private String itemName;

	@SerializedName("amount")
	private double amount;

	@SerializedName("cdate")
	private String cdate;

	@SerializedName("address")
	private Object address;

	/**
	 * Being a double, qty keeps a fractional count such as 1.5 as is.
	 */
	@SerializedName("qty")
	private double qty;

	@SerializedName("tableNo")
	private String tableNo;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("pstatus")
	private Object pstatus;

	@SerializedName("timing")
	private Object timing;

	@SerializedName("gtotal")
	private double gtotal;

	@SerializedName("isize")
	private String isize;

	@SerializedName("remarks")
	private Object remarks;

	@SerializedName("rtype")
	private String rtype;

	@SerializedName("id")
	private int id;

	@SerializedName("price")
	private double price;

	/**
	 * billId is text, so a string id such as "007" keeps its leading zeros.
	 */
	@SerializedName("billId")
	private String billId;

	public void setCode(Object code){
		this.code = code;
	}

	public Object getCode(){
		return code;
	}

	public void setDiscount(Object discount){
		this.discount = discount;
	}

	public Object getDiscount(){
		return discount;
	}

	public void setGst(Object gst){
		this.gst = gst;
	}

	public Object getGst(){
		return gst;
	}

	public void setType(Object type){
		this.type = type;
	}

	public Object getType(){
		return type;
	}

	public void setNoguest(int noguest){
		this.noguest = noguest;
	}

	public int getNoguest(){
		return noguest;
	}

	public void setAdvance(Object advance){
		this.advance = advance;
	}

	public Object getAdvance(){
		return advance;
	}

	public void setKot(Object kot){
		this.kot = kot;
	}

	public Object getKot(){
		return kot;
	}

	public void setRtype(String rtype){
		this.rtype = rtype;
	}

	public String getRtype(){
		return rtype;
	}

	public void setCreatedAt(Object createdAt){
		this.createdAt = createdAt;
	}

	public Object getCreatedAt(){
		return createdAt;
	}

	public void setTotal(double total){
		this.total = total;
	}

	public double getTotal(){
		return total;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	public void setCustomerType(Object customerType){
		this.customerType = customerType;
	}

	public Object getCustomerType(){
		return customerType;
	}

	public void setKotp(Object kotp){
		this.kotp = kotp;
	}

	public Object getKotp(){
		return kotp;
	}

	public void setPost(Object post){
		this.post = post;
	}

	public Object getPost(){
		return post;
	}

	public void setRdate(Object rdate){
		this.rdate = rdate;
	}

	public Object getRdate(){
		return rdate;
	}

	public void setRestaurantName(String restaurantName){
		this.restaurantName = restaurantName;
	}

	public String getRestaurantName(){
		return restaurantName;
	}

	public void setPrice(double price){
		this.price = price;
	}

	public double getPrice(){
		return price;
	}

	public void setIsize(String isize){
		this.isize = isize;
	}

	public String getIsize(){
		return isize;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public String getCustomerId(){
		return customerId;
	}

	public void setMenuId(Object menuId){
		this.menuId = menuId;
	}

	public Object getMenuId(){
		return menuId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setNet(Object net){
		this.net = net;
	}

	public Object getNet(){
		return net;
	}

	public void setTableNo(String tableNo){
		this.tableNo = tableNo;
	}

	public String getTableNo(){
		return tableNo;
	}

	public void setUpdatedAt(Object updatedAt){
		this.updatedAt = updatedAt;
	}

	public Object getUpdatedAt(){
		return updatedAt;
	}

	public void setAmount(double amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

	public void setMonthof(Object monthof){
		this.monthof = monthof;
	}

	public Object getMonthof(){
		return monthof;
	}

	public void setAddress(Object address){
		this.address = address;
	}

	public Object getAddress(){
		return address;
	}

	public void setPstatus(Object pstatus){
		this.pstatus = pstatus;
	}

	public Object getPstatus(){
		return pstatus;
	}

	public void setTiming(Object timing){
		this.timing = timing;
	}

	public Object getTiming(){
		return timing;
	}

	public void setGtotal(double gtotal){
		this.gtotal = gtotal;
	}

	public double getGtotal(){
		return gtotal;
	}

	public void setUserName(Object userName){
		this.userName = userName;
	}

	public Object getUserName(){
		return userName;
	}

	public void setResId(Object resId){
		this.resId = resId;
	}

	public Object getResId(){
		return resId;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public String getCdate(){
		return cdate;
	}

	public void setService(double service){
		this.service = service;
	}

	public double getService(){
		return service;
	}

	public void setBillId(String billId){
		this.billId = billId;
	}

	public String getBillId(){
		return billId;
	}

	public void setQty(double qty){
		this.qty = qty;
	}

	public double getQty(){
		return qty;
	}

	public void setGuest(Object guest){
		this.guest = guest;
	}

	public Object getGuest(){
		return guest;
	}

	public void setRemarks(Object remarks){
		this.remarks = remarks;
	}

	public Object getRemarks(){
		return remarks;
	}

	public void setStatus(Object status){
		this.status = status;
	}

	public Object getStatus(){
		return status;
	}

	public void setBillP(Object billP){
		this.billP = billP;
	}

	public Object getBillP(){
		return billP;
	}
}
