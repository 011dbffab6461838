/*
 * Gson reads the entries from the "ladgerMemberBills" key as spelled and leaves the list null if
 * the key is absent. MemberLedgerActivity passes this list straight to its adapter.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member ledger entries of a date range.
 */
public class LedgerResponse{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("ladgerMemberBills")
	private List<LadgerMemberBillsItem> ladgerMemberBills;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public List<LadgerMemberBillsItem> getLadgerMemberBills(){
		return ladgerMemberBills;
	}
}
