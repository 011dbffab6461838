/*
 * Pairs a menu item read from JSON (code, name, xlarge and the prices priceF, priceH and priceS)
 * with extra selection state: remarks, plus a quantity and an added-to-cart flag for each of Full,
 * Half and Small. Gson builds the object through its implicit no-arg constructor, so the initial
 * values below hold after parsing unless the JSON carries matching keys.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class MenuItemListItem{

	@SerializedName("code")
	private int code;

	@SerializedName("name")
	private String name;

	/**
	 * xlarge is an Object, so any JSON type is kept as Gson maps it by default, with a number
	 * becoming a Double.
	 */
	@SerializedName("xlarge")
	private Object xlarge;

	@SerializedName("priceF")
	private int priceF;

	@SerializedName("priceS")
	private int priceS;

	/**
	 * Each quantity starts at 1, not 0, so an item fresh from parsing already reports one unit for
	 * each size.
	 */
	private int f_qty=1;
	private int h_qty=1;
	private int s_qty=1;
	private String remarks;


	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public int getF_qty() {
		return f_qty;
	}

	public void setF_qty(int f_qty) {
		this.f_qty = f_qty;
	}

	public int getH_qty() {
		return h_qty;
	}

	public void setH_qty(int h_qty) {
		this.h_qty = h_qty;
	}

	public int getS_qty() {
		return s_qty;
	}

	public void setS_qty(int s_qty) {
		this.s_qty = s_qty;
	}

	@SerializedName("priceH")
	private int priceH;

	private boolean isAddedToCartFull = false;
	private boolean isAddedToCartHalf = false;
	private boolean isAddedToCartSmall = false;

	public boolean isAddedToCartFull() {
		return isAddedToCartFull;
	}

	public void setAddedToCartFull(boolean addedToCartFull) {
		isAddedToCartFull = addedToCartFull;
	}

	public boolean isAddedToCartHalf() {
		return isAddedToCartHalf;
	}

	public void setAddedToCartHalf(boolean addedToCartHalf) {
		isAddedToCartHalf = addedToCartHalf;
	}

	public boolean isAddedToCartSmall() {
		return isAddedToCartSmall;
	}

	public void setAddedToCartSmall(boolean addedToCartSmall) {
		isAddedToCartSmall = addedToCartSmall;
	}


	/**
	 * Sets only isAddedToCartFull, and the Half and Small flags keep their values, so resetting
	 * all three needs the three specific setters.
	 */
	public void setAddedToCart(boolean addedToCart) {
		isAddedToCartFull = addedToCart;
	}

	public void setCode(int code){
		this.code = code;
	}

	public int getCode(){
		return code;
	}

	public void setXlarge(Object xlarge){
		this.xlarge = xlarge;
	}

	public Object getXlarge(){
		return xlarge;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setPriceH(int priceH){
		this.priceH = priceH;
	}

	public int getPriceH(){
		return priceH;
	}

	public void setPriceF(int priceF){
		this.priceF = priceF;
	}

	public int getPriceF(){
		return priceF;
	}

	public void setPriceS(int priceS){
		this.priceS = priceS;
	}

	public int getPriceS(){
		return priceS;
	}
}
