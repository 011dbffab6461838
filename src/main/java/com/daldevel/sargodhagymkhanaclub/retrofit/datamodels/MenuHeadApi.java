/*
 * Carries the menuid and resId ints under those exact JSON keys, the same pair that
 * MainHeadListItem holds, for Gson to write or read.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class MenuHeadApi{

	@SerializedName("menuid")
	private int menuid;

	@SerializedName("resId")
	private int resId;

	public void setMenuid(int menuid){
		this.menuid = menuid;
	}

	public int getMenuid(){
		return menuid;
	}

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}
}
