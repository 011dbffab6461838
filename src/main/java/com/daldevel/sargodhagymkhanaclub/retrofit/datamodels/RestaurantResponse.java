/*
 * Wraps a restaurant reply that Gson parses into a message, a success flag and a list of
 * RestaurentResultItem entries.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantResponse{

	@SerializedName("message")
	private String message;

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	/**
	 * The JSON key "result" feeds this list. If the key is absent the list stays null rather than
	 * empty, and the getter returns the stored list itself.
	 */
	@SerializedName("result")
	private ArrayList<RestaurentResultItem> restaurentResult;

	public void setRestaurentResult(ArrayList<RestaurentResultItem> restaurentResult) {
		this.restaurentResult = restaurentResult;
	}

	public ArrayList<RestaurentResultItem> getRestaurentResult(){
		return restaurentResult;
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
