/*
 * Describes one entry with its mainHead text, an icon string, and the menuid and resId ints, read
 * by Gson under the matching @SerializedName keys.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class MainHeadListItem{

	@SerializedName("mainHead")
	private String mainHead;

	@SerializedName("icon")
	private String icon;

	/**
	 * These use the same keys and int types as MenuHeadApi, so their values can be copied into one
	 * field for field.
	 */
	@SerializedName("menuid")
	private int menuid;

	@SerializedName("resId")
	private int resId;

	public void setMainHead(String mainHead){
		this.mainHead = mainHead;
	}

	public String getMainHead(){
		return mainHead;
	}

	public void setIcon(String icon){
		this.icon = icon;
	}

	public String getIcon(){
		return icon;
	}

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
