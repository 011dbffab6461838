/*
 * Request body that ApiInterface.tableReservation serializes to JSON, mapping each field to the
 * key in its @SerializedName through plain setters and getters.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit;

import com.google.gson.annotations.SerializedName;

public class RestaurantReservationModel{

	/**
	 * JSON keys, including resturant and the lowercase memberid, come only from these annotations.
	 * Renaming a field leaves the request unchanged, but editing an annotation changes the key
	 * sent.
	 */
	@SerializedName("resturant")
	private String resturant;

	@SerializedName("cdate")
	private String cdate;

	@SerializedName("ctime")
	private String ctime;

	/**
	 * id and noPerson are primitives, so Gson always writes them, as 0 when unset. Unset String
	 * fields are dropped under Gson's default settings.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("noPerson")
	private int noPerson;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("memberid")
	private String memberid;

	public void setResturant(String resturant){
		this.resturant = resturant;
	}

	public String getResturant(){
		return resturant;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public String getCdate(){
		return cdate;
	}

	public void setCtime(String ctime){
		this.ctime = ctime;
	}

	public String getCtime(){
		return ctime;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setNoPerson(int noPerson){
		this.noPerson = noPerson;
	}

	public int getNoPerson(){
		return noPerson;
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
}
