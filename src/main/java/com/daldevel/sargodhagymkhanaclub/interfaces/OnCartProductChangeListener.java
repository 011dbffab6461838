package com.daldevel.sargodhagymkhanaclub.interfaces;

import android.view.View;

import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartListItem;

import java.util.List;

/**
 * Called by CartAdapter when a cart line's quantity changes or the line is removed.
 */
public interface OnCartProductChangeListener {

    void onPlusClick(View v, List<CartListItem> cartListItems, int position, int type);

    void onMinusClick(View v, List<CartListItem> cartListItems, int position, int type);

    void onItemRemoveClick(View v, List<CartListItem> cartListItems, int pos);
}
