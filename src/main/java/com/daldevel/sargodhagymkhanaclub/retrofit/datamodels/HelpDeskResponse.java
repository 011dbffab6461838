/*
 * Only the success flag is readable; Gson fills message, but it has no getter.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to help_Desk.
 */
public class HelpDeskResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	public boolean isIsSuccess(){
		return isSuccess;
	}
}
