/*
 * Shows a selectable list of menu heads, each with a name and an icon loaded from the server, and
 * highlights one chosen card. lastPosition holds the selected position. A click stores that
 * position, rebinds all rows so each card gets res_sel or res_un_sel from it, and then reports the
 * head name and resId through ResSelectionResponse.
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
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MainHeadListItem
import com.daldevel.sargodhagymkhanaclub.viewholders.MainHeadListVH

class MainHeadListAdapter(private val context: Context, internal var resSelectionResponse: ResSelectionResponse) :
    RecyclerView.Adapter<MainHeadListVH>() {
    private var mainHeadListItem: List<MainHeadListItem> = ArrayList<MainHeadListItem>()
    /**
     * No position is -1, so no card is highlighted until the first click.
     */
    var lastPosition = -1

    interface ResSelectionResponse {
        fun onMenuClick(mainHead: String, resId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHeadListVH {
        val v: View =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.temp_head_menu_list, parent, false)
        return MainHeadListVH(v)
    }

    override fun onBindViewHolder(holder: MainHeadListVH, position: Int) {
        val mainHead = mainHeadListItem.get(position).mainHead
        val icon: String? = mainHeadListItem.get(position).icon
        val resID: Int = mainHeadListItem.get(position).resId
        holder.tv_res_name.setText(mainHead)
        // The icon path is joined to the server root with a slash. If loading fails, the
        // ic_food_bill drawable is shown instead.
        Glide.with(context)
            .load(ApiClient.serverRoot() + "/" + icon)
            .error(R.drawable.ic_food_bill)
            .into(holder.res_img)
        holder.card_res.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Example: with card 2 selected, a click on card 5 sets lastPosition to 5. The
                    // full rebind turns card 2 back to res_un_sel and card 5 to res_sel, and the
                    // direct background call below marks the clicked card at once.
                    lastPosition = position
                    notifyDataSetChanged()
                    resSelectionResponse.onMenuClick(mainHead, resID)
                    holder.card_res.setBackgroundResource(R.drawable.res_sel)
                }
            },
        )
        // This runs on every bind, so a recycled or rebound card always takes its look from
        // lastPosition and not from an earlier click.
        if (lastPosition == position) {
            holder.card_res.setBackgroundResource(R.drawable.res_sel)
        } else {
            holder.card_res.setBackgroundResource(R.drawable.res_un_sel)
        }
    }

    override fun getItemCount(): Int {
        return mainHeadListItem.size
    }

    fun LoadNewData(mainHeadListItems: List<MainHeadListItem>) {
        mainHeadListItem = mainHeadListItems
        notifyDataSetChanged()
    }

    fun getDataObject(position: Int): MainHeadListItem {
        return mainHeadListItem.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
