/*
 * Shows table numbers as cards and keeps at most one selected. A tap records its position in
 * lastPosition, reports the table number and position through TabSelectionResponse, and redraws
 * all rows so the selected card gets res_sel and the others res_un_sel. LoadNewData swaps the list
 * without resetting lastPosition, so the selected index carries over to new data.
 */
package com.daldevel.sargodhagymkhanaclub.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldevel.sargodhagymkhanaclub.R
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableListItem
import com.daldevel.sargodhagymkhanaclub.viewholders.TableListVH

class TableListAdapter(

    private val context: Context,
    internal var tabSelectionResponse: TabSelectionResponse
) : RecyclerView.Adapter<TableListVH>() {
    private var tableListItem: List<TableListItem> = ArrayList()
    /**
     * -1 matches no row, so every card starts unselected.
     */
    var lastPosition = -1

    companion object {
        private const val TAG = "TableListAdapter"
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableListVH {
        return TableListVH(LayoutInflater.from(parent.context).inflate(R.layout.temp_table_list, parent, false))
    }

    override fun onBindViewHolder(holder: TableListVH, position: Int) {
        val tableNo = tableListItem[position].tableNo1
        val resId = tableListItem[position].resId
        holder.tv_tb_name.setText(tableNo)

        holder.card_table.setOnClickListener {

         lastPosition = position

            holder.card_table.setBackgroundResource(R.drawable.res_sel)
            tabSelectionResponse.onTabClick(tableNo,position)
            // Rebinding every row is what clears the highlight from the previously selected card.
            notifyDataSetChanged()

        }

        // This runs on each bind, so the background follows lastPosition rather than the reused
        // holder's earlier state.
        if (lastPosition == position) {
            holder.card_table.setBackgroundResource(R.drawable.res_sel)

        } else {
            holder.card_table.setBackgroundResource(R.drawable.res_un_sel)

        }
    }



    override fun getItemCount(): Int {
        return tableListItem.size
    }

    fun LoadNewData(tableListItems: List<TableListItem>) {
        tableListItem = tableListItems
        notifyDataSetChanged()
    }

    interface TabSelectionResponse {
        fun onTabClick(tableNo:String,position: Int)

    }




    fun getDataObject(position: Int): TableListItem {
        return tableListItem[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
