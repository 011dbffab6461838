/*
 * Holds the dashboard figures that Gson reads from a JSON response: limits, balance, bill amounts
 * and two paid flags, each bound to its key by @SerializedName. Two further totals have no
 * annotation and can be filled through their setters; every accessor only reads or writes one
 * field.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class DashboardResult{

	@SerializedName("availableLimit")
	private int availableLimit;

	@SerializedName("isPaidFood")
	private boolean isPaidFood;

	@SerializedName("balance")
	private int balance;

	@SerializedName("isPaidBill")
	private boolean isPaidBill;

	@SerializedName("limit")
	private int limit;

	/**
	 * The JSON key lastBill lands in the field bill, so it is read through getBill and written
	 * with setBill; there is no lastBill accessor.
	 */
	@SerializedName("lastBill")
	private int bill;

	@SerializedName("finalBill")
	private int finalBill;

	private int foodBill;
	private int totalBill;

	public boolean isPaidFood() {
		return isPaidFood;
	}

	public boolean isPaidBill() {
		return isPaidBill;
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

	public int getAvailableLimit(){
		return availableLimit;
	}

	/**
	 * Reads the same field as isPaidFood, just as isIsPaidBill reads the same field as isPaidBill.
	 */
	public boolean isIsPaidFood(){
		return isPaidFood;
	}

	public int getBalance(){
		return balance;
	}

	public boolean isIsPaidBill(){
		return isPaidBill;
	}

	public int getLimit(){
		return limit;
	}

	public int getBill(){
		return bill;
	}

	public int getFinalBill(){
		return finalBill;
	}

	public void setAvailableLimit(int availableLimit) {
		this.availableLimit = availableLimit;
	}

	public void setPaidFood(boolean isPaidFood) {
		this.isPaidFood = isPaidFood;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setPaidBill(boolean isPaidBill) {
		this.isPaidBill = isPaidBill;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setBill(int bill) {
		this.bill = bill;
	}

	public void setFinalBill(int finalBill) {
		this.finalBill = finalBill;
	}
}
