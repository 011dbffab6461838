/*
 * Gson model of the getDashBoard reply, holding a success flag, a message and a DashboardResult
 * read from the result key.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class DashboardResponse{


	/**
	 * Has no annotation, so Gson maps it to a key named apiStatus. Unlike the other fields it has
	 * a setter, and it reads false when the key is absent.
	 */
	private boolean apiStatus;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("result")
	private DashboardResult dashboardResult;

	@SerializedName("message")
	private String message;


	public String getMessage() {
		return message;
	}

	public DashboardResult getDashboardResult() {
		return dashboardResult;
	}

	public boolean isIsSuccess() {
		return isSuccess;
	}

	public void setApiStatus(boolean apiStatus) {
		this.apiStatus = apiStatus;
	}

	public boolean getApiStatus() {
		return apiStatus;
	}

}
