/*
 * Caches a table card's name label, image and CardView. They are looked up once when RecyclerView
 * creates the holder, then reused each time the row is rebound to other data.
 */
package com.daldevel.sargodhagymkhanaclub.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;

public class TableListVH extends RecyclerView.ViewHolder{


    public TextView tv_tb_name;
    public ImageView img_tab;
    public CardView card_table;



    public TableListVH(@NonNull View itemView) {
        super(itemView);


        tv_tb_name=itemView.findViewById(R.id.tv_tb_name);
        img_tab =itemView.findViewById(R.id.img_tab);
        card_table=itemView.findViewById(R.id.card_table);


    }
}
