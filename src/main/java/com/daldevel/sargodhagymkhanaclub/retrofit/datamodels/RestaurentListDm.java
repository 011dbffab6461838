/*
 * Wraps a restaurant list reply: Gson binds "restaurantList" to RestaurantListItem entries, plus a
 * message, a success flag and a nested Dclose object under "dclose".
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurentListDm{

	@SerializedName("message")
	private String message;

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	@SerializedName("restaurantList")
	private List<RestaurantListItem> restaurantList;

	public void setRestaurantList(List<RestaurantListItem> restaurantList) {
		this.restaurantList = restaurantList;
	}

	public List<RestaurantListItem> getRestaurantList(){
		return restaurantList;
	}

	/**
	 * Defaults to false when the key is missing, so an absent flag reads the same as a reported
	 * failure.
	 */
	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("dclose")
	private Dclose dclose;

	public void setDclose(Dclose dclose) {
		this.dclose = dclose;
	}

	public Dclose getDclose(){
		return dclose;
	}



	public void setIsSuccess(boolean isSuccess){
		this.isSuccess = isSuccess;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}
}
