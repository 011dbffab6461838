/*
 * Gson fills mainHeadList from the key of the same name and leaves it null when that key is
 * missing. message has no getter.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Menu heads of a restaurant's menu.
 */
public class MenuHeadListDm{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("mainHeadList")
	private List<MainHeadListItem> mainHeadList;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public List<MainHeadListItem> getMainHeadList(){
		return mainHeadList;
	}
}
