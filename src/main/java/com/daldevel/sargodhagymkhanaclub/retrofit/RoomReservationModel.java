/*
 * Request body for ApiInterface.roomReservation, holding the booking date and time as strings plus
 * room, day and advance counts, each mapped to its key by @SerializedName.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit;

import com.google.gson.annotations.SerializedName;

public class RoomReservationModel{

	/**
	 * bdate and btime are free strings; nothing here checks their format, so the caller must build
	 * them in the form the server reads.
	 */
	@SerializedName("bdate")
	private String bdate;

	/**
	 * noofRooms, noofDays, id and advance are primitives and never null. Gson writes 0 for any
	 * that was not set, and the server cannot tell that apart from a real zero.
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

	/**
	 * Uses the lowercase memberid key, as RestaurantReservationModel does, unlike the memberId key
	 * in the cart models.
	 */
	@SerializedName("memberid")
	private String memberid;

	@SerializedName("advance")
	private int advance;

	public void setBdate(String bdate){
		this.bdate = bdate;
	}

	public String getBdate(){
		return bdate;
	}

	public void setNoofRooms(int noofRooms){
		this.noofRooms = noofRooms;
	}

	public int getNoofRooms(){
		return noofRooms;
	}

	public void setNoofDays(int noofDays){
		this.noofDays = noofDays;
	}

	public int getNoofDays(){
		return noofDays;
	}

	public void setBtime(String btime){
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

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setMemberid(String memberid){
		this.memberid = memberid;
	}

	public String getMemberid(){
		return memberid;
	}

	public void setAdvance(int advance){
		this.advance = advance;
	}

	public int getAdvance(){
		return advance;
	}
}
