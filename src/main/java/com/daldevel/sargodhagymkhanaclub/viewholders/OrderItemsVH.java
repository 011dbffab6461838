/*
 * Holds the labels of one ordered item row: item name, unit price, quantity and line total. They
 * are found once in the constructor, so RecyclerView can rebind recycled rows without new lookups.
 */
package com.daldevel.sargodhagymkhanaclub.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;

public class OrderItemsVH extends RecyclerView.ViewHolder{


    public TextView tv_item_name,tv_price,tv_qty,tv_total_amount,tv_bill_no;


    public OrderItemsVH(@NonNull View itemView) {
        super(itemView);


        tv_item_name=itemView.findViewById(R.id.tv_item_name);
        tv_price=itemView.findViewById(R.id.tv_price);
        tv_qty=itemView.findViewById(R.id.tv_qty);
        tv_total_amount=itemView.findViewById(R.id.tv_total_amount);


    }
}
