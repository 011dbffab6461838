/*
 * Caches the name label, image and card of one list item for RecyclerView, resolving them once in
 * the constructor. The ids match those RestaurantListVH looks up, so both holders can bind the
 * same item layout.
 */
package com.daldevel.sargodhagymkhanaclub.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;

public class MainHeadListVH extends RecyclerView.ViewHolder{


    public TextView tv_res_name;
    public ImageView res_img;
    public CardView card_res;



    /**
     * findViewById returns null for any id the inflated layout lacks, leaving that field null.
     */
    public MainHeadListVH(@NonNull View itemView) {
        super(itemView);


        tv_res_name=itemView.findViewById(R.id.tv_res_name);
        res_img =itemView.findViewById(R.id.res_img);
        card_res=itemView.findViewById(R.id.card_res);


    }
}
