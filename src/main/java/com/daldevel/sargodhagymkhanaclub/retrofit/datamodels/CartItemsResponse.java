/*
 * Gson model of the getCartList reply: a success flag, a message, an item count, the cart lines
 * and, under cartview, the order header. Two accessor pairs, getSuccess/setSuccess and
 * isIsSuccess/setIsSuccess, read and write the same isSuccess field.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemsResponse{

	/**
	 * The cartview header shares its keys with the header of AddOrderApi, so its values can feed
	 * an order directly.
	 */
	@SerializedName("cartview")
	private CartViewOrderApi cartViewOrderApi;


	/**
	 * count and isSuccess are boxed, so they stay null when the reply lacks them, and unboxing
	 * either in a condition then throws NullPointerException.
	 */
	@SerializedName("count")
	private Integer count;

	@SerializedName("message")
	private String message;

	@SerializedName("cartList")
	private List<CartListItem> cartList;

	@SerializedName("isSuccess")
	private Boolean isSuccess;

	public CartViewOrderApi getCartViewOrderApi() {
		return cartViewOrderApi;
	}

	public void setCartViewOrderApi(CartViewOrderApi cartViewOrderApi) {
		this.cartViewOrderApi = cartViewOrderApi;
	}

	public Boolean getSuccess() {
		return isSuccess;
	}

	public void setSuccess(Boolean success) {
		isSuccess = success;
	}

	public void setCount(Integer count){
		this.count = count;
	}

	public Integer getCount(){
		return count;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setCartList(List<CartListItem> cartList){
		this.cartList = cartList;
	}

	public List<CartListItem> getCartList(){
		return cartList;
	}

	public void setIsSuccess(Boolean isSuccess){
		this.isSuccess = isSuccess;
	}

	public Boolean isIsSuccess(){
		return isSuccess;
	}

	/**
	 * Leaves out the cartview header; the list prints through CartListItem.toString.
	 */
	@Override
 	public String toString(){
		return 
			"CartItemsResponse{" + 
			"count = '" + count + '\'' + 
			",message = '" + message + '\'' + 
			",cartList = '" + cartList + '\'' + 
			",isSuccess = '" + isSuccess + '\'' + 
			"}";
		}
}
