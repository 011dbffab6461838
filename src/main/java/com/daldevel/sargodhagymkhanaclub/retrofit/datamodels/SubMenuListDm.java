/*
 * Gson fills menuItemList from the key of that name. OnAddedToCartListener passes this same
 * MenuItemListItem list type back, together with a position into it.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Items under one menu head.
 */
public class SubMenuListDm{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("menuItemList")
	private List<MenuItemListItem> menuItemList;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public List<MenuItemListItem> getMenuItemList(){
		return menuItemList;
	}
}
