/*
 * Wraps a food bill response: the list of BillDetailItem rows under billDetail and the grand total
 * under gTotalBill.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodBillResult{

	/**
	 * Stays null when the key is missing, so check it before iterating.
	 */
	@SerializedName("billDetail")
	private List<BillDetailItem> billDetail;

	@SerializedName("gTotalBill")
	private int gTotalBill;

	public void setBillDetail(List<BillDetailItem> billDetail){
		this.billDetail = billDetail;
	}

	public List<BillDetailItem> getBillDetail(){
		return billDetail;
	}

	public void setGTotalBill(int gTotalBill){
		this.gTotalBill = gTotalBill;
	}

	public int getGTotalBill(){
		return gTotalBill;
	}
}
