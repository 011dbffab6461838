/*
 * The "result" key is read through getProfileResult. ProfileResult is also the type LoginResponse
 * carries, so login and profile share one member shape.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * The member's profile under "result".
 */
public class ProfileResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("result")
	private ProfileResult result;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public ProfileResult getProfileResult(){
		return result;
	}
}
