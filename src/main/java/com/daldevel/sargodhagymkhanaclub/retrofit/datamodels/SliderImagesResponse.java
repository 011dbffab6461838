/*
 * Gson fills result from the "result" key. HomeActivity copies this list into a new ArrayList for
 * SliderAdapterExample, and only when isIsSuccess is true.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Slider image paths, each starting with "/".
 */
public class SliderImagesResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("result")
	private List<String> result;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public List<String> getResult(){
		return result;
	}
}
