package com.daldevel.sargodhagymkhanaclub.interfaces;

import android.view.View;

import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MenuItemListItem;

import java.util.List;

/**
 * Called by SubMenuListAdapter when a menu item is added to the cart in one size.
 */
public interface OnAddedToCartListener {

    void onItemClick(View v, List<MenuItemListItem> menuItemListItems, int position);

    void onAddClick(View v, List<MenuItemListItem> menuItemListItems, int position, int qty, String remaks, String size);

    void onRemoveClick(View v, List<MenuItemListItem> menuItemListItems, int position);
}
