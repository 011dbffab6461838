/*
 * Holds a member profile from JSON: name, fatherName, cnic, address, phoneNumber and two image
 * paths, the sName, sRelation and sdob fields, the same limit, balance, bill and paid-flag figures
 * that DashboardResult carries, and a status flag. Gson fills the annotated fields by key, while
 * foodBill and totalBill are reached through their setters. Several fields have two accessor pairs
 * on the same field, so either name gives the same value.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class ProfileResult{

	@SerializedName("imagePath1")
	private String imagePath1;

	/**
	 * sRelation is reached both by getsRelation/setsRelation and by getSRelation/setSRelation;
	 * both pairs read and write this one field, as do the two pairs for sName.
	 */
	@SerializedName("sRelation")
	private String sRelation;

	@SerializedName("cnic")
	private String cnic;

	@SerializedName("availableLimit")
	private int availableLimit;

	/**
	 * isPaidFood and isPaidBill each have two getters and two setters (for example
	 * isPaidFood/isIsPaidFood and setPaidFood/setIsPaidFood), and all of them work on the same
	 * field.
	 */
	@SerializedName("isPaidFood")
	private boolean isPaidFood;

	@SerializedName("balance")
	private int balance;

	@SerializedName("address")
	private String address;

	@SerializedName("isPaidBill")
	private boolean isPaidBill;

	@SerializedName("limit")
	private int limit;

	@SerializedName("fatherName")
	private String fatherName;

	/**
	 * As in DashboardResult, the lastBill key fills the field bill, which is read through getBill.
	 */
	@SerializedName("lastBill")
	private int bill;

	@SerializedName("sdob")
	private String sdob;

	@SerializedName("finalBill")
	private int finalBill;

	/**
	 * phoneNumber and cnic are Strings, so leading zeros are kept as sent.
	 */
	@SerializedName("phoneNumber")
	private String phoneNumber;

	@SerializedName("sName")
	private String sName;

	@SerializedName("name")
	private String name;

	/**
	 * status stays false when the key is absent or null.
	 */
	@SerializedName("status")
	private boolean status;

	/**
	 * imagePath and imagePath1 are separate keys, and a missing key leaves its String null.
	 */
	@SerializedName("imagePath")
	private String imagePath;

	private int foodBill;
	private int totalBill;

	public String getsRelation() {
		return sRelation;
	}

	public void setsRelation(String sRelation) {
		this.sRelation = sRelation;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public boolean isPaidFood() {
		return isPaidFood;
	}

	public void setPaidFood(boolean paidFood) {
		isPaidFood = paidFood;
	}

	public boolean isPaidBill() {
		return isPaidBill;
	}

	public void setPaidBill(boolean paidBill) {
		isPaidBill = paidBill;
	}

	public int getFoodBill() {
		return foodBill;
	}

	public void setFoodBill(int foodBill) {
		this.foodBill = foodBill;
	}

	public int getTotalBill() {
		return totalBill;
	}

	public void setTotalBill(int totalBill) {
		this.totalBill = totalBill;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}


	public void setSRelation(String sRelation){
		this.sRelation = sRelation;
	}

	public String getSRelation(){
		return sRelation;
	}

	public void setImagePath(String imagePath){
		this.imagePath = imagePath;
	}

	public String getImagePath(){
		return imagePath;
	}


	public void setSName(String sName){
		this.sName = sName;
	}

	public String getSName(){
		return sName;
	}

	public void setBill(int bill){
		this.bill = bill;
	}

	public int getBill(){
		return bill;
	}

	public void setCnic(String cnic){
		this.cnic = cnic;
	}

	public String getCnic(){
		return cnic;
	}

	public void setAvailableLimit(int availableLimit){
		this.availableLimit = availableLimit;
	}

	public int getAvailableLimit(){
		return availableLimit;
	}

	public void setSdob(String sdob){
		this.sdob = sdob;
	}

	public String getSdob(){
		return sdob;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public void setIsPaidFood(boolean isPaidFood){
		this.isPaidFood = isPaidFood;
	}

	public boolean isIsPaidFood(){
		return isPaidFood;
	}

	public void setImagePath1(String imagePath1){
		this.imagePath1 = imagePath1;
	}

	public String getImagePath1(){
		return imagePath1;
	}

	public void setBalance(int balance){
		this.balance = balance;
	}

	public int getBalance(){
		return balance;
	}


	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setIsPaidBill(boolean isPaidBill){
		this.isPaidBill = isPaidBill;
	}

	public boolean isIsPaidBill(){
		return isPaidBill;
	}

	public void setLimit(int limit){
		this.limit = limit;
	}

	public int getLimit(){
		return limit;
	}

	public void setFinalBill(int finalBill){
		this.finalBill = finalBill;
	}

	public int getFinalBill(){
		return finalBill;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}
}
