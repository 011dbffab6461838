/*
 * Gson maps the annotated keys onto these fields. getFoodBillResult exposes the "result" object,
 * and message has no getter.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * Food bills of a date range under "result".
 */
public class FoodBillUpdatedResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("result")
	private FoodBillResult result;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public FoodBillResult getFoodBillResult(){
		return result;
	}
}
