/*
 * Binds ledger entries into a RecyclerView, one row per entry, showing its remarks, debit, credit
 * and date. Dates go through the app's date formatter when present.
 */
package com.daldevel.sargodhagymkhanaclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.helper.AppHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LadgerMemberBillsItem;
import com.daldevel.sargodhagymkhanaclub.viewholders.LedgerItemsVH;

import java.util.ArrayList;
import java.util.List;

public class LedgertemsAdap extends RecyclerView.Adapter<LedgerItemsVH> {

    /**
     * The constructor replaces this empty list with the caller's list. getItemCount treats a null
     * list as empty.
     */
    private List<LadgerMemberBillsItem> resultItems = new ArrayList<>();
    private Context context;


    /**
     * @param context:     the global context
     * @param resultItems: the items list
     */
    public LedgertemsAdap(Context context, List<LadgerMemberBillsItem> resultItems) {
        this.context = context;
        this.resultItems = resultItems;
    }


    @Override
    public LedgerItemsVH onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout parameters resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_temp, parent, false);
        return new LedgerItemsVH(v);

    }

    @Override
    public void onBindViewHolder(LedgerItemsVH holder, int position) {
        LadgerMemberBillsItem item = resultItems.get(position);

        // Appending "" turns each value into text whatever its type, so a null value is shown as
        // "null".
        holder.tv_item_name.setText(item.getRemarks() + "");
        holder.tv_dr.setText(item.getDr() + "");
        holder.tv_cr.setText(item.getCr() + "");
        // Entries with no date show "na" and skip the formatter.
        if (item.getCdate() != null) {
            holder.tv_date.setText(AppHelper.ConvertApiIntoDateTimeFormat(item.getCdate()));
        } else {
            holder.tv_date.setText("na");
        }

    }

    @Override
    public int getItemCount() {
        return resultItems != null ? resultItems.size() : 0;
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
