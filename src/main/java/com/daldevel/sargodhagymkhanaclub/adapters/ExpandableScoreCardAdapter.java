/*
 * Shows a collapsible list of bills, where each header row describes one bill and the single child
 * row under it lists that bill's ordered items, total and service charges. Group lookups index the
 * header list. Child lookups use the header bill as the key into the map, so a header's child can
 * only be filled when that header is a key in the map. Every nested items list shares one
 * RecycledViewPool, created in the constructor, so item views made for one expanded group can be
 * reused by another.
 */
package com.daldevel.sargodhagymkhanaclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.BillDetailItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.FoodBillResultItem;

import java.util.HashMap;
import java.util.List;

public class ExpandableScoreCardAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<BillDetailItem> listDataHeaderBills;
    /**
     * Maps each header bill to the bill whose items and totals fill its child row. Lookups use the
     * key type's equals and hashCode.
     */
    private HashMap<BillDetailItem, BillDetailItem> listDataChildBills;
    RecyclerView.RecycledViewPool recycledViewPool;


    public ExpandableScoreCardAdapter(Context context, List<BillDetailItem> listDataHeaderBills, HashMap<BillDetailItem, BillDetailItem> listDataChildBills) {
        this.context = context;
        this.listDataHeaderBills = listDataHeaderBills;
        this.listDataChildBills = listDataChildBills;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group has exactly one child. A header that is not
        // a key in the map gives null here.
        return this.listDataChildBills.get(this.listDataHeaderBills.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // after the data changes.
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final BillDetailItem billDetail = (BillDetailItem) getChild(groupPosition, childPosition);
        LayoutInflater inflater;
        // Inflates only when the list offers no reusable row; a reused row is rebound in full
        // below, so nothing from its previous group remains.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.temp_scorecard_child_layout, null);
        }
        final List<FoodBillResultItem> itemsList = billDetail.getItems();
        RecyclerView items_recycler = convertView.findViewById(R.id.items_recycler);
        // A fresh items adapter is built on every bind, so a reused row always shows the current
        // group's items while drawing item views from the shared pool.
        items_recycler.setRecycledViewPool(recycledViewPool);
        OrderItemsAdap adapter = new OrderItemsAdap(context, itemsList);
        items_recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        items_recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        TextView tv_total = convertView.findViewById(R.id.tv_total);
        TextView tv_service_Charges = convertView.findViewById(R.id.tv_service_Charges);

        tv_total.setText("Grand Total : " + billDetail.getTotalBill());
        tv_service_Charges.setText("Service Charges : " + billDetail.getService());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group: the bill detail block with its items list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeaderBills.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeaderBills.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        BillDetailItem billItem = (BillDetailItem) getGroup(groupPosition);
        LayoutInflater inflater;

        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.temp_scorecard_header_layout, null);
        }
        // Collapsed headers get 20 px of bottom padding to space them apart, and expanded headers
        // drop it so the child sits directly below. Both branches are needed because convertView
        // may come from a row in the other state.
        if (isExpanded) {
            convertView.setPadding(0, 0, 0, 0);
        } else {
            convertView.setPadding(0, 0, 0, 20);
        }

        ImageView imageView = convertView.findViewById(R.id.expandable_dropdown_arrow);
        // The arrow points up when the group is open and down when it is closed, and it is reset
        // for the same reason as the padding.
        if (isExpanded) {
            imageView.setImageResource(R.drawable.ic_up_arrow);
        } else {
            imageView.setImageResource(R.drawable.ic_down_arrow);
        }

        TextView tv_tableName = convertView.findViewById(R.id.tv_tableName);
        TextView tv_table_no = convertView.findViewById(R.id.tv_table_no);
        TextView tv_bill_no = convertView.findViewById(R.id.tv_bill_no);
        TextView tv_persons = convertView.findViewById(R.id.tv_persons);
        TextView tv_date = convertView.findViewById(R.id.tv_date);
        tv_tableName.setText("Name : " + billItem.getRestaurantName());
        tv_table_no.setText(billItem.getTableNo());
        tv_bill_no.setText("Bill No : " + billItem.getBillId());
        tv_date.setText("Date : " + billItem.getCdate());
        tv_persons.setText("No of persons : " + billItem.getNoofPersons());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected and clicked.
        return true;
    }

}
