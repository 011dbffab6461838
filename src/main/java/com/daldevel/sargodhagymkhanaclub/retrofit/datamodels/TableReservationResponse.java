/*
 * As in RoomReservationResponse, result is filled from the answer but has no getter, so only the
 * success flag reaches callers.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * The recorded table reservation under "result".
 */
public class TableReservationResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("result")
	private TableReservationResult result;

	public boolean isIsSuccess(){
		return isSuccess;
	}
}
