// Stand-in for the auto image slider library (not served by any registry): a plain swipeable row of pages.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Makes and binds one page for each of getCount() items inside the SliderView it is set on.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    private SliderView sliderView;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    public void notifyDataSetChanged() {
        if (sliderView != null) {
            fill(sliderView);
        }
    }

    void fill(SliderView view) {
        sliderView = view;
        ViewGroup pages = view.pages;
        pages.removeAllViews();
        int pageWidth = view.getResources().getDisplayMetrics().widthPixels;
        for (int position = 0; position < getCount(); position++) {
            VH holder = onCreateViewHolder(pages);
            onBindViewHolder(holder, position);
            pages.addView(holder.itemView, new LinearLayout.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
