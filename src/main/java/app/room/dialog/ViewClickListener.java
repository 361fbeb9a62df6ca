/*
 * A click listener shared by three screens, with the branch chosen by index and the target cast to
 * the type that branch expects. Index 0 opens a MicCountDialog for the room config dialog's room
 * and closes that dialog. Index 1 toggles the visibility of two music room frames. Any other index
 * forwards to the title view's rank listener. A target that does not match its index throws
 * ClassCastException on click.
 */
package app.room.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.music.MusicRoomActivity;
import com.star.cosmo.room.view.title.LiveTitleView;

import app.room.binding.ActivityMusicRoomBinding;
import kotlin.jvm.internal.Intrinsics;
import pe.ViewUtils;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 goes to the title view case.
     */
    public final int index;
    /**
     * Typed as Object because its real type depends on index.
     */
    public final Object target;

    public ViewClickListener(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                RoomConfigDialog roomConfigDialog = (RoomConfigDialog) this.target;
                Intrinsics.checkNotNullParameter(roomConfigDialog, "");
                RoomInfoBean roomInfo = roomConfigDialog.roomInfo;
                Integer roomId = roomInfo != null ? roomInfo.getRoom_id() : null;
                // Room id and seat score status must both be present; a null roomInfo or a null
                // field throws before any dialog is shown.
                Intrinsics.checkNotNull(roomId);
                RoomInfoBean roomInfoBean = roomConfigDialog.roomInfo;
                Integer seatScoreStatus = roomInfoBean != null ? roomInfoBean.getSeat_score_status() : null;
                Intrinsics.checkNotNull(seatScoreStatus);
                MicCountDialog micCountDialog = new MicCountDialog(roomId, seatScoreStatus);
                // Shown on the parent manager, so the new dialog is not tied to the config dialog
                // dismissed on the next line.
                micCountDialog.show(roomConfigDialog.getParentFragmentManager(), micCountDialog.getTag());
                roomConfigDialog.dismiss();
                return;
            case 1:
                ActivityMusicRoomBinding musicRoomBinding = (ActivityMusicRoomBinding) this.target;
                int initialPage = MusicRoomActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(musicRoomBinding, "$this_initView");
                FrameLayout frameLayout = musicRoomBinding.flRoot;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flRoot");
                boolean valueVisibleAfter = true;
                // Visibility 0 is View.VISIBLE, so rootVisible is true exactly when flValue was
                // not visible.
                boolean valueVisible = musicRoomBinding.flValue.getVisibility() == 0;
                boolean rootVisible = !valueVisible;
                ViewUtils.setVisible(frameLayout, rootVisible);
                View view2 = musicRoomBinding.flValue;
                Intrinsics.checkNotNullExpressionValue(view2, "flValue");
                // flValue is read again after flRoot changes. If flValue starts visible, both
                // frames get setVisible(false); if it starts hidden, both get setVisible(true).
                if (view2.getVisibility() != 0) {
                    valueVisibleAfter = false;
                }
                ViewUtils.setVisible(view2, !valueVisibleAfter);
                return;
            default:
                LiveTitleView liveTitleView = (LiveTitleView) this.target;
                int defaultValue = LiveTitleView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(liveTitleView, "");
                LiveTitleView.OnTitleActionListener onTitleActionListener = liveTitleView.listener;
                // With no listener set, the click does nothing.
                if (onTitleActionListener != null) {
                    onTitleActionListener.onRankClick();
                    return;
                }
                return;
        }
    }
}
