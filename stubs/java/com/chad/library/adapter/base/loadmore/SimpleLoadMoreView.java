package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for BRVAH 3's SimpleLoadMoreView (JitPack only), the footer a paged list has when the
 * app sets none: a line of text for loading, more to load, the end and a failure.
 */
public class SimpleLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (String text : new String[] {"加载中...", "", "没有更多数据", "加载失败"}) {
            TextView line = new TextView(parent.getContext());
            line.setText(text);
            root.addView(line);
        }
        return root;
    }

    private static View line(BaseViewHolder holder, int index) {
        return ((ViewGroup) holder.itemView).getChildAt(index);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return line(holder, 0);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return line(holder, 1);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return line(holder, 2);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return line(holder, 3);
    }
}
