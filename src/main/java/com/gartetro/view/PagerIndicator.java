/*
 * Row of dots that mirrors a ViewPager: setupWithPager builds one dot per adapter page, marks the
 * current page, then keeps the dots in sync through a page-change listener and an adapter data
 * observer. The pager must already have an adapter when it is called. Dots are plain ImageView
 * children, and setCheckedItem recolors them by child index.
 */
package com.gartetro.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartetro.mobile.R;

/**
 * View which displays a series of dots to indicate pager position
 */
public class PagerIndicator extends LinearLayout {


    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithPager(final ViewPager pager) {
        final PagerAdapter adapter = pager.getAdapter();
        createIndicatorViews(adapter.getCount());

        setCheckedItem(pager.getCurrentItem());

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                setCheckedItem(position);
            }
        });

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                final int count = adapter.getCount();
                // Rebuilt from scratch because createIndicatorViews only appends; without
                // removeAllViews the old dots would stay beside the new ones.
                removeAllViews();
                createIndicatorViews(count);
                setCheckedItem(pager.getCurrentItem());
            }

            @Override
            public void onInvalidated() {
                removeAllViews();
            }
        });
    }

    private void createIndicatorViews(final int count) {
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each dot gets quarter_margin on both sides, so neighbours sit two quarter margins
            // apart.
            params.leftMargin = params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.quarter_margin);
            dot.setLayoutParams(params);

            dot.setImageResource(R.drawable.indicator_unselected);

            addView(dot);
        }
    }

    private void setCheckedItem(final int position) {
        // Every dot is reset, so exactly one is selected when position is within the child count
        // and none otherwise, e.g. for -1.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }

}
