/*
 * Gson fills both fields from the server JSON; only the success flag has a getter, so message is
 * never read.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to deleteCartItem, clearCart and addOrder.
 */
public class CartItemRemoveResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	public boolean isIsSuccess(){
		return isSuccess;
	}
}
