package com.star.cosmo.common.view;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/** A title bar button; kind 1 opens the ranks (from my intimate relations). */
public final class TitleBarActionListener implements View.OnClickListener {
    public final int kind;

    public TitleBarActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // A tap on any kind but 1 does nothing; the ranks screen opens from the button's context.
        if (kind == 1) {
            ARouter.getInstance().build("/module_room/GlobalRankActivity").navigation(v.getContext());
        }
    }
}
