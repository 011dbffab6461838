// Stand-in for the auto image slider library (not served by any registry): a plain swipeable row of pages.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Shows its adapter's pages side by side, one screen wide each, scrolled by swiping.
 */
public class SliderView extends HorizontalScrollView {

    final LinearLayout pages;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        adapter.fill(this);
    }
}
