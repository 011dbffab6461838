/*
 * Holds the four TextViews of one ledger row. They are looked up once when RecyclerView creates
 * the holder, so rebinding a recycled row needs no further findViewById calls.
 */
package com.daldevel.sargodhagymkhanaclub.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;

public class LedgerItemsVH extends RecyclerView.ViewHolder{


    /**
     * This class sets no text; whoever binds the row fills these fields on each bind.
     */
    public TextView tv_date,tv_item_name,tv_dr,tv_cr;


    public LedgerItemsVH(@NonNull View itemView) {
        super(itemView);


        tv_date=itemView.findViewById(R.id.tv_date);
        tv_item_name=itemView.findViewById(R.id.tv_item_name);
        tv_dr=itemView.findViewById(R.id.tv_dr);
        tv_cr=itemView.findViewById(R.id.tv_cr);


    }
}
