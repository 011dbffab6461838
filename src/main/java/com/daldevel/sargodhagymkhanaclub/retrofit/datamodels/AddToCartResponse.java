package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to addToCart and upDateCart; count is the number of lines in the member's cart.
 */
public class AddToCartResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("count")
	private Integer count;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public Integer getCount(){
		return count;
	}
}
