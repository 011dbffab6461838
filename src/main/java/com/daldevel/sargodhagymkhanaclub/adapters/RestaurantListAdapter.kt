/*
 * Shows the restaurants as a list of cards, each with a name and an icon fetched from the server,
 * and keeps one card highlighted as the current choice. A click stores its position in
 * lastPosition and rebinds every row so only that card shows res_sel. It then passes the
 * restaurant's resId and the list position to ResSelectionResponse.
 */
package com.daldevel.sargodhagymkhanaclub.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daldevel.sargodhagymkhanaclub.R
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurantListItem
import com.daldevel.sargodhagymkhanaclub.viewholders.RestaurantListVH

class RestaurantListAdapter(private val context: Context, internal var resSelectionResponse: ResSelectionResponse) :
    RecyclerView.Adapter<RestaurantListVH>() {
    private var restaurantListItem: List<RestaurantListItem> = ArrayList<RestaurantListItem>()
    /**
     * The starting value of -1 matches no row, so nothing is highlighted before the user taps a
     * card.
     */
    var lastPosition = -1

    interface ResSelectionResponse {
        /**
         * The caller receives the server resId together with the row position, so it can also look
         * the row up again through getDataObject.
         */
        fun onResClick(res_id: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantListVH {
        val v: View =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.temp_restaurant_list, parent, false)
        return RestaurantListVH(v)
    }

    override fun onBindViewHolder(holder: RestaurantListVH, position: Int) {
        val name: String? = restaurantListItem.get(position).name
        val icon: String? = restaurantListItem.get(position).icon
        val resID: Int = restaurantListItem.get(position).resId
        holder.tv_res_name.setText(name)
        // The icon URL is the server root, a slash and the item's icon path. On a failed load,
        // Glide shows ic_room_reservation.
        Glide.with(context)
            .load(ApiClient.serverRoot() + "/" + icon)
            .error(R.drawable.ic_room_reservation)
            .into(holder.res_img)
        holder.card_res.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The selection is stored before notifyDataSetChanged so the rebind reads the
                    // new position. For example, moving from row 0 to row 3 unhighlights 0 and
                    // highlights 3.
                    lastPosition = position
                    notifyDataSetChanged()
                    resSelectionResponse.onResClick(resID, position)
                    holder.card_res.setBackgroundResource(R.drawable.res_sel)
                }
            },
        )
        // Every bind resets the background from lastPosition, so the highlight follows the stored
        // position rather than the holder.
        if (lastPosition == position) {
            holder.card_res.setBackgroundResource(R.drawable.res_sel)
        } else {
            holder.card_res.setBackgroundResource(R.drawable.res_un_sel)
        }
    }

    override fun getItemCount(): Int {
        return restaurantListItem.size
    }

    fun LoadNewData(restaurantListItems: List<RestaurantListItem>) {
        restaurantListItem = restaurantListItems
        notifyDataSetChanged()
    }

    fun getDataObject(position: Int): RestaurantListItem {
        return restaurantListItem.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
