/*
 * Shows the cart lines in a list and lets the user change each line's quantity in place.
 * onBindViewHolder fills each row from cartListItem. The row's plus, minus and remove buttons pass
 * the whole list and the row position to the OnCartProductChangeListener given by the caller. A
 * quantity change is written to the row's text field and to the matching CartListItem before the
 * listener runs, so the listener sees the new qty. LoadNewData swaps in a new list and redraws
 * every row.
 */
package com.daldevel.sargodhagymkhanaclub.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.daldevel.sargodhagymkhanaclub.R
import com.daldevel.sargodhagymkhanaclub.interfaces.OnCartProductChangeListener
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartListItem
import com.daldevel.sargodhagymkhanaclub.viewholders.MenuItemsVH

class CartAdapter(private val context: Context, var onCartProductChangeListener: OnCartProductChangeListener) :
    RecyclerView.Adapter<MenuItemsVH>() {
    var isCartAdded = false
    /**
     * LoadNewData replaces this list as a whole. It starts empty, so getItemCount returns 0 until
     * data arrives.
     */
    var cartListItem: List<CartListItem> = ArrayList()
    var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemsVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.temp_cart, parent, false)
        return MenuItemsVH(v)
    }

    override fun onBindViewHolder(holder: MenuItemsVH, position: Int) {
        holder.tv_name.text = cartListItem.get(position).itemName + " " + cartListItem.get(position).isize
        holder.tv_full_price.text = cartListItem.get(position).unitPrice.toString()
        holder.quantity.setText(cartListItem.get(position).qty.toString())
        holder.tv_total_amount.setText(cartListItem.get(position).amount.toString())
        holder.img_remove_cart.setOnClickListener { v: View? ->
            onCartProductChangeListener.onItemRemoveClick(v, cartListItem, position)
        }
        holder.btn_plus.setOnClickListener { view: View? ->
            val quantity = holder.quantity.getText().toString()
            // The next quantity is read from the displayed text, not from the model. A row showing
            // 3 becomes 4, and that 4 is stored in qty and passed to onPlusClick.
            val newQty = quantity.toInt() + 1
            holder.quantity.setText(newQty.toString())
            cartListItem.get(position).qty = newQty
            onCartProductChangeListener.onPlusClick(view, cartListItem, position, holder.quantity.getText().toString().toInt())
        }
        holder.btn_minus.setOnClickListener { view: View? ->
            if (holder.quantity.getText().toString() == "1") {
                Toast.makeText(context, "Please add value", Toast.LENGTH_SHORT).show()
            } else {
                val quantity = holder.quantity.getText().toString()
                val newQty = quantity.toInt() - 1
                holder.quantity.setText(newQty.toString())
                cartListItem.get(position).qty = newQty
                onCartProductChangeListener.onMinusClick(view, cartListItem, position, holder.quantity.getText().toString().toInt())
            }
        }
    }

    override fun getItemCount(): Int {
        return cartListItem.size
    }

    fun LoadNewData(cartListItems: List<CartListItem>) {
        cartListItem = cartListItems
        notifyDataSetChanged()
    }

    fun getDataObject(position: Int): CartListItem {
        return cartListItem.get(position)
    }

    fun deleteDataObject(position: Int) {}
    fun replaceDataObject(position: Int, cartItem: CartListItem) {
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object {
        private const val TAG = "CartAdapter"
    }
}
