/*
 * Wraps a table list reply: Gson fills a message, a success flag, a "result" string and the
 * tableList entries of TableListItem.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableListDm{

	@SerializedName("message")
	private String message;

	/**
	 * Bound as a String, so the "result" value must be a JSON primitive; an object or array there
	 * makes Gson parsing fail.
	 */
	@SerializedName("result")
	private String result;

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}


	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	@SerializedName("tableList")
	private List<TableListItem> tableList;

	public void setTableList(List<TableListItem> showTableList) {
		this.tableList = showTableList;
	}

	public List<TableListItem> getTableList(){
		return tableList;
	}

	@SerializedName("isSuccess")
	private boolean isSuccess;

	public void setIsSuccess(boolean isSuccess){
		this.isSuccess = isSuccess;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}
}
