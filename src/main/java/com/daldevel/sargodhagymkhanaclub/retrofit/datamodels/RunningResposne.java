/*
 * Carries a running-state reply parsed by Gson: two flags, a message, a table number and a resId
 * string. isRunning() and isIsRunning() return the same field and setRunning and setIsRunning
 * write it, as the two isSuccess pairs do.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class RunningResposne{

	@SerializedName("isRunning")
	private boolean isRunning;

	@SerializedName("message")
	private String message;

	private String tableNumber;

	private String resId;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean running) {
		isRunning = running;
	}

	public String getTableNo() {
		return tableNumber;
	}

	public void setTableNo(String tableNo) {
		this.tableNumber = tableNo;
	}

	/**
	 * Despite the name, this pair reads and writes the resId field.
	 */
	public String getRes_name() {
		return resId;
	}

	public void setRes_name(String res_name) {
		this.resId = res_name;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}

	public void setIsRunning(boolean isRunning){
		this.isRunning = isRunning;
	}

	public boolean isIsRunning(){
		return isRunning;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setIsSuccess(boolean isSuccess){
		this.isSuccess = isSuccess;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	@Override
 	public String toString(){
		return 
			"RunningResposne{" + 
			"isRunning = '" + isRunning + '\'' + 
			",message = '" + message + '\'' + 
			",isSuccess = '" + isSuccess + '\'' + 
			"}";
		}
}
