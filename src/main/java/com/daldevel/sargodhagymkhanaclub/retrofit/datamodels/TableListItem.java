/*
 * Describes one table of a restaurant as Gson reads it: id, the string tableNo1, seat count, type
 * id, owning resId and a status flag, each with a plain getter and setter.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class TableListItem{

	@SerializedName("seats")
	private int seats;

	@SerializedName("resId")
	private int resId;

	/**
	 * Bound from "status" as a boolean; a missing key leaves it false.
	 */
	@SerializedName("status")
	private boolean status;

	@SerializedName("typeId")
	private int typeId;

	@SerializedName("id")
	private int id;

	/**
	 * A string, unlike the int id, so it is returned exactly as sent with no numeric conversion.
	 */
	@SerializedName("tableNo1")
	private String tableNo1;

	public void setTableNo1(String tableNo1) {
		this.tableNo1 = tableNo1;
	}

	public String getTableNo1() {
		return tableNo1;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setSeats(int seats){
		this.seats = seats;
	}

	public int getSeats(){
		return seats;
	}

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}
}
