/*
 * Caches the views of a menu or cart row for RecyclerView, so an adapter can bind item names,
 * prices and quantities without repeated lookups. The fields form three portion groups, full, half
 * and small, each with a price label, a quantity label and minus, plus and add images inside its
 * own LinearLayout. A separate single set of plus, minus and quantity controls serves a simpler
 * row. Every lookup happens once, in the constructor.
 */
package com.daldevel.sargodhagymkhanaclub.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;

public class MenuItemsVH extends RecyclerView.ViewHolder{


    public TextView tv_name;

    //full
    public TextView tv_full_price,f_quantity;
    public ImageView btn_full_minus;
    public ImageView btn_full_plus;
    public ImageView btn_full_add;

    /**
     * The half portion controls mirror the full portion ones field for field.
     */
    public TextView tv_half_price,h_quantity;
    public ImageView btn_half_minus;
    public ImageView btn_half_plus;
    public ImageView btn_half_add;

    /**
     * The small portion controls follow the same layout again.
     */
    public TextView tv_small_price,s_quantity;
    public ImageView btn_small_minus;
    public ImageView btn_small_plus;
    public ImageView btn_small_add;

    public TextView tv_total_amount;

    public EditText et_message_cart_adapter;


    /**
     * Containers for each portion's controls; setting one to GONE hides every view inside it
     * together.
     */
    public LinearLayout linear_full,linear_half,linear_small;



    //for single view
    public ImageView btn_plus;
    public TextView quantity;
    public ImageView btn_minus,img_remove_cart;

    public Button btn_add;



    /**
     * findViewById returns null for any id the inflated layout lacks. When this holder serves a
     * layout that has only one of the control sets, the fields of the other set stay null.
     */
    public MenuItemsVH(@NonNull View itemView) {
        super(itemView);

        tv_name=itemView.findViewById(R.id.tv_name);
        tv_full_price=itemView.findViewById(R.id.tv_full_price);
        btn_full_minus=itemView.findViewById(R.id.btn_full_minus);
        btn_full_plus=itemView.findViewById(R.id.btn_full_plus);
        btn_full_add=itemView.findViewById(R.id.btn_full_add);
        f_quantity=itemView.findViewById(R.id.f_quantity);

        tv_half_price=itemView.findViewById(R.id.tv_half_price);
        btn_half_minus=itemView.findViewById(R.id.btn_half_minus);
        btn_half_plus=itemView.findViewById(R.id.btn_half_plus);
        btn_half_add=itemView.findViewById(R.id.btn_half_add);
        h_quantity=itemView.findViewById(R.id.h_quantity);

        tv_small_price=itemView.findViewById(R.id.tv_small_price);
        btn_small_minus=itemView.findViewById(R.id.btn_small_minus);
        btn_small_plus=itemView.findViewById(R.id.btn_small_plus);
        btn_small_add=itemView.findViewById(R.id.btn_small_add);
        s_quantity=itemView.findViewById(R.id.s_quantity);

        tv_total_amount=itemView.findViewById(R.id.tv_total_amount);
        et_message_cart_adapter=itemView.findViewById(R.id.et_message_cart_adapter);


        linear_full=itemView.findViewById(R.id.linear_full);
        linear_half=itemView.findViewById(R.id.linear_half);
        linear_small=itemView.findViewById(R.id.linear_small);


        btn_plus=itemView.findViewById(R.id.btn_plus);
        quantity=itemView.findViewById(R.id.quantity);
        btn_minus=itemView.findViewById(R.id.btn_minus);
        img_remove_cart=itemView.findViewById(R.id.img_remove_cart);

    }
}
