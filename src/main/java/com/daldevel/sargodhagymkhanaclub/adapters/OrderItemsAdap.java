/*
 * Binds a bill's food items into rows showing name, quantity, unit price and line amount. The
 * expandable bill adapter creates one of these for each child row it binds.
 */
package com.daldevel.sargodhagymkhanaclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.FoodBillResultItem;
import com.daldevel.sargodhagymkhanaclub.viewholders.OrderItemsVH;

import java.util.ArrayList;
import java.util.List;

public class OrderItemsAdap extends RecyclerView.Adapter<OrderItemsVH> {

    private List<FoodBillResultItem> resultItems = new ArrayList<>();
    private Context context;


    public OrderItemsAdap(Context context, List<FoodBillResultItem> resultItems) {
        this.context = context;
        this.resultItems = resultItems;
    }


    @Override
    public OrderItemsVH onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_order_detail, parent, false);

        return new OrderItemsVH(v);

    }

    @Override
    public void onBindViewHolder(OrderItemsVH holder, int position) {
        FoodBillResultItem item = resultItems.get(position);
        // Appending "" makes each value a String whatever its type, so setText always receives
        // text.
        holder.tv_total_amount.setText(item.getAmount() + "");
        holder.tv_item_name.setText(item.getItemName() + "");
        holder.tv_qty.setText(item.getQty() + "");
        holder.tv_price.setText(item.getPrice() + "");
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return resultItems!=null?resultItems.size():0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
