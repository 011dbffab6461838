/*
 * Shows a list of menu items, each with up to three priced sizes (full, half, small) and its own
 * quantity counter, and passes an add-to-cart tap to an OnAddedToCartListener. Data comes in
 * through LoadNewData, which swaps the whole list and redraws it. onBindViewHolder then shows only
 * the size rows whose price is non-zero and wires each size's add, plus and minus buttons.
 * Quantities live only in the holder's text views, while the per-size added flags are written onto
 * the MenuItemListItem objects themselves, so they last until the list is replaced.
 */
package com.daldevel.sargodhagymkhanaclub.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.labters.lottiealertdialoglibrary.ClickListener
import com.labters.lottiealertdialoglibrary.DialogTypes
import com.labters.lottiealertdialoglibrary.LottieAlertDialog
import com.daldevel.sargodhagymkhanaclub.R
import com.daldevel.sargodhagymkhanaclub.helper.AlertDialogHelper
import com.daldevel.sargodhagymkhanaclub.interfaces.OnAddedToCartListener
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MenuItemListItem
import com.daldevel.sargodhagymkhanaclub.viewholders.MenuItemsVH

/**
 * context is used for toasts, dialog construction and colour lookups; onAddedToCartListener
 * receives add taps for sizes not yet marked as added.
 */
class SubMenuListAdapter(

    private val context: Context,
    var onAddedToCartListener: OnAddedToCartListener
) : RecyclerView.Adapter<MenuItemsVH>() {
    /**
     * Backing list, replaced as a whole by LoadNewData; the add buttons set the isAddedToCart
     * flags on its items.
     */
    var menuItemListItem: List<MenuItemListItem> = ArrayList()
    var lastPosition = -1
    var isCartAdded:Boolean = false

    companion object {
        private const val TAG = "SubMenuListAdapter"
    }
    lateinit var dialog: AlertDialogHelper


    /**
     * Every view type inflates the same temp_menu_cart layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemsVH {
        return MenuItemsVH(LayoutInflater.from(parent.context).inflate(R.layout.temp_menu_cart, parent, false))
    }

    override fun onBindViewHolder(holder: MenuItemsVH, position: Int) {
        holder.tv_name.setText(menuItemListItem[position].name)
            // All three size rows are hidden first so a reused holder cannot keep rows from an
            // earlier bind; the checks below then reveal only the sizes that have a price.
            holder.tv_full_price.visibility = View.GONE
        holder.linear_full.visibility = View.GONE
            holder.tv_half_price.visibility = View.GONE
        holder.linear_half.visibility = View.GONE
            holder.tv_small_price.visibility = View.GONE
        holder.linear_small.visibility = View.GONE
                // A price of 0 means the size is not offered: for example priceF 250, priceH 0 and
                // priceS 0 shows only "Full 250".
                if (menuItemListItem[position].priceF != 0){
                    holder.tv_full_price.visibility = View.VISIBLE
                    holder.linear_full.visibility = View.VISIBLE
                    holder.tv_full_price.text= "Full " + menuItemListItem[position].priceF
                }else{
                    holder.tv_full_price.visibility = View.GONE
                    holder.linear_full.visibility = View.GONE
                }
                if (menuItemListItem[position].priceH != 0){
                    holder.tv_half_price.visibility = View.VISIBLE
                    holder.linear_half.visibility = View.VISIBLE
                    holder.tv_half_price.text= "Half " + menuItemListItem[position].priceH
                }else{
                    holder.linear_half.visibility = View.GONE
                    holder.tv_half_price.visibility = View.GONE
                }
                if (menuItemListItem[position].priceS != 0){
                    holder.tv_small_price.visibility = View.VISIBLE
                    holder.linear_small.visibility = View.VISIBLE
                    holder.tv_small_price.text= "Small " + menuItemListItem[position].priceS
                }else{
                    holder.linear_small.visibility = View.GONE
                    holder.tv_small_price.visibility = View.GONE
                }

        // The first tap on a size's add button marks that size as added on the item and forwards
        // it. Later taps only warn, because the flag stays true on the data item.
        holder.btn_full_add.setOnClickListener {
            if (menuItemListItem[position].isAddedToCartFull) {
                // On API 24 and above the warning is a Lottie error dialog whose single button
                // dismisses it; below that a short toast is shown instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    LottieAlertDialog.Builder(
                        context,

                        DialogTypes.TYPE_ERROR

                    )
                        .setTitle("Update items from Cart")
                        .setNegativeText("ok")
                        .setNegativeButtonColor(ContextCompat.getColor(context, R.color.md_green_400))
                        .setNegativeTextColor(ContextCompat.getColor(context, R.color.md_white_1000))

                        .setNegativeListener(object : ClickListener {
                            override fun onClick(dialog: LottieAlertDialog) {
                                dialog.dismiss()

                            }
                        })


                        .build()
                        .show()
                } else {
                    Toast.makeText(context, "Go to Cart", Toast.LENGTH_SHORT).show()
                }

            }
            else {
                // The flag is set before the listener call, so the listener already sees this size
                // as added in the list it receives.
                menuItemListItem[position].isAddedToCartFull = true

                // Passes the tapped view, the whole list and this index, the quantity parsed from
                // f_quantity, the free-text message and the size label "Full". toInt throws
                // NumberFormatException if that text is not a whole number.
                onAddedToCartListener.onAddClick(it,menuItemListItem,position, holder.f_quantity.text.toString().toInt(), holder.et_message_cart_adapter.text.toString(),"Full")
            }

        }

                    // The count is kept only in the text view: "3" becomes "4". onBindViewHolder
                    // never writes this text, so it keeps whatever count the holder last showed.
                    holder.btn_full_plus.setOnClickListener {


                            var i = holder.f_quantity.text.toString().toInt()
                            i += 1



                        holder.f_quantity.text = i.toString()
                        }
                    holder.btn_full_minus.setOnClickListener {
                            // The counter is floored at 1 by comparing the text: "2" becomes "1",
                            // and a further tap only shows a toast.
                            if (holder.f_quantity.text.toString().equals("1")){
                                Toast.makeText(context, "Please add value", Toast.LENGTH_SHORT).show()
                            }
                            else {
                                var i = holder.f_quantity.text.toString().toInt()
                                i -= 1




                                holder.f_quantity.text = i.toString()
                            }



                    }


        // Same flow as the full size, using isAddedToCartHalf, h_quantity and the label "Half".
        holder.btn_half_add.setOnClickListener {
            if (menuItemListItem[position].isAddedToCartHalf) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    LottieAlertDialog.Builder(
                        context,

                        DialogTypes.TYPE_ERROR

                    )
                        .setTitle("Update items from Cart")
                        .setNegativeText("ok")
                        .setNegativeButtonColor(ContextCompat.getColor(context, R.color.md_green_400))
                        .setNegativeTextColor(ContextCompat.getColor(context, R.color.md_white_1000))

                        .setNegativeListener(object : ClickListener {
                            override fun onClick(dialog: LottieAlertDialog) {
                                dialog.dismiss()

                            }
                        })


                        .build()
                        .show()
                } else {
                    Toast.makeText(context, "Go to Cart", Toast.LENGTH_SHORT).show()
                }

            }
            else {
                menuItemListItem[position].isAddedToCartHalf = true

                onAddedToCartListener.onAddClick(it,menuItemListItem,position, holder.h_quantity.text.toString().toInt(), holder.et_message_cart_adapter.text.toString(),"Half")
            }

        }
        // Raises the half-size count held in h_quantity by one, for example "1" becomes "2".
        holder.btn_half_plus.setOnClickListener {


            var i = holder.h_quantity.text.toString().toInt()
            i += 1



            holder.h_quantity.text = i.toString()
        }
        // The half-size counter is floored at 1 the same way as the full size.
        holder.btn_half_minus.setOnClickListener {
            if (holder.h_quantity.text.toString().equals("1")){
                Toast.makeText(context, "Please add value", Toast.LENGTH_SHORT).show()
            }
            else {
                var i = holder.h_quantity.text.toString().toInt()
                i -= 1




                holder.h_quantity.text = i.toString()
            }



        }

        // Same flow as the full size, using isAddedToCartSmall, s_quantity and the label "Small".
        holder.btn_small_add.setOnClickListener {
            if (menuItemListItem[position].isAddedToCartSmall) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    LottieAlertDialog.Builder(
                        context,

                        DialogTypes.TYPE_ERROR

                    )
                        .setTitle("Update items from Cart")
                        .setNegativeText("ok")
                        .setNegativeButtonColor(ContextCompat.getColor(context, R.color.md_green_400))
                        .setNegativeTextColor(ContextCompat.getColor(context, R.color.md_white_1000))

                        .setNegativeListener(object : ClickListener {
                            override fun onClick(dialog: LottieAlertDialog) {
                                dialog.dismiss()

                            }
                        })


                        .build()
                        .show()
                } else {
                    Toast.makeText(context, "Go to Cart", Toast.LENGTH_SHORT).show()
                }

            }
            else {
                menuItemListItem[position].isAddedToCartSmall = true

                onAddedToCartListener.onAddClick(it,menuItemListItem,position, holder.s_quantity.text.toString().toInt(), holder.et_message_cart_adapter.text.toString(),"Small")
            }
        }
        holder.btn_small_plus.setOnClickListener {


            var i = holder.s_quantity.text.toString().toInt()
            i += 1

            holder.s_quantity.text = i.toString()
        }
        // The small-size counter is floored at 1 the same way: "2" becomes "1".
        holder.btn_small_minus.setOnClickListener {
            if (holder.s_quantity.text.toString().equals("1")){
                Toast.makeText(context, "Please add value", Toast.LENGTH_SHORT).show()
            }
            else {
                var i = holder.s_quantity.text.toString().toInt()
                i -= 1

                holder.s_quantity.text = i.toString()
            }



        }

    }





    override fun getItemCount(): Int {
        return menuItemListItem.size
    }

    /**
     * Assigns the given list reference rather than a copy and redraws every row; the new items'
     * own flags decide which add taps warn.
     */
    fun LoadNewData(menuItemListItems: List<MenuItemListItem>) {
        menuItemListItem = menuItemListItems
        notifyDataSetChanged()
    }

    interface TabSelectionResponse {
        fun onTabClick(tableNo:String,position: Int)

    }




    /**
     * position must lie in 0 until itemCount, or the list lookup throws.
     */
    fun getDataObject(position: Int): MenuItemListItem {
        return menuItemListItem[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
