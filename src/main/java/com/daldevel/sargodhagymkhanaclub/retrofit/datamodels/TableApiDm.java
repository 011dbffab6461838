/*
 * Pairs a restaurant id with a takeaway flag and a member id, each bound by Gson to its
 * @SerializedName key and reached through plain accessors.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class TableApiDm{

	@SerializedName("resId")
	private int resId;

	/**
	 * The key is "isTakeaway", unlike "takeaway" in RestaurantListItem.
	 */
	@SerializedName("isTakeaway")
	private boolean isTakeaway;

	@SerializedName("memberId")
	private String memberId;

	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return resId;
	}

	public void setIsTakeaway(boolean isTakeaway){
		this.isTakeaway = isTakeaway;
	}

	public boolean isIsTakeaway(){
		return isTakeaway;
	}

	public void setMemberId(String memberId){
		this.memberId = memberId;
	}

	public String getMemberId(){
		return memberId;
	}
}
