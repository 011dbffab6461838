/*
 * Describes one room reservation record that Gson builds from JSON: booking date and time, counts
 * of rooms and days, an advance, an id, remarks and the member id. Values are kept exactly as
 * received; nothing parses or checks them.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

public class RoomReservationResult {

	/**
	 * Kept as an unparsed string, so whatever date format the server sends passes through
	 * unchanged, as it does for btime.
	 */
	@SerializedName("bdate")
	private String bdate;

	@SerializedName("advance")
	private int advance;

	/**
	 * Absent numeric keys are left at 0, so {"noofRooms":2} yields 2 rooms, 0 days and an advance
	 * of 0.
	 */
	@SerializedName("noofRooms")
	private int noofRooms;

	@SerializedName("noofDays")
	private int noofDays;

	@SerializedName("btime")
	private String btime;

	@SerializedName("id")
	private int id;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("memberid")
	private String memberid;


	public void setBdate(String bdate) {
		this.bdate = bdate;
	}

	public String getBdate(){
		return bdate;
	}


	public void setNoofRooms(int noofRooms) {
		this.noofRooms = noofRooms;
	}

	public int getNoofRooms(){
		return noofRooms;
	}

	public void setNoofDays(int noofDays) {
		this.noofDays = noofDays;
	}

	public int getNoofDays(){
		return noofDays;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	public String getBtime(){
		return btime;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getMemberid(){
		return memberid;
	}

	public void setAdvance(int advance) {
		this.advance = advance;
	}

	public int getAdvance(){
		return advance;
	}
}
