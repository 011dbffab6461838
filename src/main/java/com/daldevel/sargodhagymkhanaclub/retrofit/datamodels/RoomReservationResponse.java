/*
 * Gson fills result from the answer, but only isIsSuccess has a getter, so callers learn only
 * whether the booking was recorded.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * The recorded room reservation under "result".
 */
public class RoomReservationResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("result")
	private RoomReservationResult result;

	public boolean isIsSuccess(){
		return isSuccess;
	}
}
