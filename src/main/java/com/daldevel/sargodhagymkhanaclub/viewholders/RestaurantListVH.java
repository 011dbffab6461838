/*
 * Caches a restaurant card's name label, image and CardView for RecyclerView. The view ids are the
 * same ones MainHeadListVH resolves, so either holder works over one item layout.
 */
package com.daldevel.sargodhagymkhanaclub.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;

public class RestaurantListVH extends RecyclerView.ViewHolder{


    public TextView tv_res_name;
    public ImageView res_img;
    public CardView card_res;



    public RestaurantListVH(@NonNull View itemView) {
        super(itemView);


        // Any id missing from the inflated layout leaves its field null.
        tv_res_name=itemView.findViewById(R.id.tv_res_name);
        res_img =itemView.findViewById(R.id.res_img);
        card_res=itemView.findViewById(R.id.card_res);


    }
}
