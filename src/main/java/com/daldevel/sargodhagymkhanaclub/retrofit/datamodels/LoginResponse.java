package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to login, updateDevice and logOut; login also carries the code and the member's header.
 */
public class LoginResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("otp")
	private String otp;

	@SerializedName("result")
	private ProfileResult result;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMessage(){
		return message;
	}

	public String getOtp(){
		return otp;
	}

	public ProfileResult getResult(){
		return result;
	}
}
