/*
 * Sets the shared input screen up for the career: a 10-character limit, its title and hint, and a
 * counter starting at 0/10.
 */
package com.star.cosmo.mine.ui.settings;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import symeili.top.aowu.R;

import ui.binding.MineInputContentBinding;

/** The career's text for the profile editor (request 35), up to 10 characters. */
@Route(path = "/module_mine/CareerInputActivity")
public final class CareerInputActivity extends InputContentActivity {

    @Override
    public final int getMaxLength() {
        // Keep this in step with the "0/10" set in configureViews.
        return 10;
    }

    @Override
    public final void configureViews() {
        TextView title = this.findViewById(R.id.title);
        title.setText(R.string.profile_career_title);
        ((MineInputContentBinding) getBinding()).inputContent.setHint(R.string.profile_career);
        ((MineInputContentBinding) getBinding()).numberTag.setText("0/10");
    }
}
