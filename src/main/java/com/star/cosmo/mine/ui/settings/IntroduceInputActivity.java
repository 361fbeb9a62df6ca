/*
 * Specialises the text editor with a 30-character cap, one prompt used as both title and hint, a
 * matching 0/30 counter, and a 140dp minimum field height.
 */
package com.star.cosmo.mine.ui.settings;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import ui.binding.MineInputContentBinding;

import symeili.top.aowu.R;

import com.blankj.utilcode.util.SizeUtils;

@Route(path = "/module_mine/IntroduceInputActivity")
public final class IntroduceInputActivity extends InputContentActivity {

    @Override
    public final int getMaxLength() {
        return 30;
    }

    @Override
    public final void configureViews() {
        // The binding does not hold title, so it is looked up by id.
        TextView title = this.findViewById(R.id.title);
        title.setText("介绍下自己");

        ((MineInputContentBinding) getBinding()).inputContent.setHint("介绍下自己");
        ((MineInputContentBinding) getBinding()).numberTag.setText("0/30");
        ((MineInputContentBinding) getBinding()).inputContent.setMinHeight(SizeUtils.dp2px(140.0F));
    }
}
