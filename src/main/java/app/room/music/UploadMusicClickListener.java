/*
 * Click listener that navigates to the upload music room route through ARouter on each click.
 */
package app.room.music;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UploadMusicClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/module_room/UploadMusicRoomActivity").navigation();
    }
}
