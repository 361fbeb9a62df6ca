/*
 * Opens the global rank screen through its ARouter path on any click, whichever view was tapped.
 */
package app.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RankClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/module_room/GlobalRankActivity").navigation();
    }
}
