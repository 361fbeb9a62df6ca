package com.star.cosmo.common.view;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Keeps a tab strip on the page a pager shows. */
public final class MagicIndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    private final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selection is passed on, so the strip does not follow a swipe while it scrolls.
        indicator.onPageSelected(position);
    }
}
