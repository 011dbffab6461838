/*
 * Retrofit serialises this through Gson under the annotated keys when it is sent as a request
 * body. There are setters only. id is an int, so it is sent as 0 unless set.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body for help_Desk.
 */
public class HelpDeskModel{

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("id")
	private int id;

	@SerializedName("memberid")
	private String memberid;

	@SerializedName("complaintType")
	private String complaintType;

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setMemberid(String memberid){
		this.memberid = memberid;
	}

	public void setComplaintType(String complaintType){
		this.complaintType = complaintType;
	}
}
