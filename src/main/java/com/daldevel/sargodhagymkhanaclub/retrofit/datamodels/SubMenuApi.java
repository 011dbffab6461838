package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body for getSubMenu: the restaurant, its menu and the tapped menu head.
 */
public class SubMenuApi{

	@SerializedName("resId")
	private int resId;

	@SerializedName("menuId")
	private int menuId;

	@SerializedName("menuHeadId")
	private String menuHeadId;

	public void setResId(int resId){
		this.resId = resId;
	}

	public void setMenuId(int menuId){
		this.menuId = menuId;
	}

	public void setMenuHeadId(String menuHeadId){
		this.menuHeadId = menuHeadId;
	}
}
