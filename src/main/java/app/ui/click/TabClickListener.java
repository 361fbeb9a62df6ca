/*
 * On click, switches the decoration pager to the tab position fixed at construction. ViewPager2
 * then reports the change to its registered callbacks, and choosing the page already shown changes
 * nothing.
 */
package app.ui.click;

import android.view.View;

import ui.binding.DecorationBinding;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final int position;
    public final DecorationActivity activity;

    public TabClickListener(DecorationActivity decorationActivity, int i) {
        activity = decorationActivity;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        DecorationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((DecorationBinding) activity.getMBinding()).viewPager.setCurrentItem(this.position);
    }
}
