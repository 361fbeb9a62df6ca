/*
 * Handles taps on the room's activity banners by category: 1, 5 and 6 open a singing, wish or
 * capsule-toy dialog for an activity id read from the banner params, and 2 jumps to a box page by
 * URL. The dialogs receive the fragment's room id and the activity id as arguments and are shown
 * on the fragment's parent fragment manager; any other category does nothing.
 */
package app.room.listener;

import android.os.Bundle;

import com.star.cosmo.common.ktx.CommonKt;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.RoomBanner;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.view.game.GameView;

import app.room.dialog.CapsuleToysDialog;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.WishDialog;
import toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/** GameView 各活动入口按钮点击回调。 */
public final class RoomBannerClickListener implements GameView.GameBannerListener {

    /**
     * Host fragment that supplies the room id and the fragment manager the dialogs are shown on.
     */
    public final RoomBaseFragment roomFragment;

    public RoomBannerClickListener(RoomBaseFragment roomFragment) {
        this.roomFragment = roomFragment;
    }

    @Override
    public final void onBannerClick(RoomBanner.Banner data) {
        Intrinsics.checkNotNullParameter(data, "data");
        int actId;
        //唱歌
        if (data.getCategory() == 1) {
            // The activity id is parsed only when params is non-empty and all digits: "12" gives
            // 12, while "" or "a1" fall back to 0.
            if (data.getNavi().getParams().length() > 0 && StringKt.isAllDigits(data.getNavi().getParams())) {
                actId = Integer.parseInt(data.getNavi().getParams());
            } else {
                actId = 0;
            }
            // An id of 0 stops here with a retry-later toast and no dialog is opened.
            if (actId <= 0) {
                ToastUtils.show("请稍后再试");
                return;
            }
            GameSingingDialog dialog = new GameSingingDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("roomId", roomFragment.getRoomId());
            bundle.putInt("act", actId);
            dialog.setArguments(bundle);
            // Uses the new dialog's own tag, which is still null because it has not been added
            // yet.
            dialog.show(roomFragment.getParentFragmentManager(), dialog.getTag());
        }
        //盲盒
        if (data.getCategory() == 2) {
            // Unlike the other categories, the URL is passed on without any id check.
            CommonKt.jumpToBoxInfo(data.getNavi().getUrl());
        }
        //愿望池
        if (data.getCategory() == 5) {
            if (data.getNavi().getParams().length() > 0 && StringKt.isAllDigits(data.getNavi().getParams())) {
                actId = Integer.parseInt(data.getNavi().getParams());
            } else {
                actId = 0;
            }
            if (actId <= 0) {
                ToastUtils.show("请稍后再试");
                return;
            }
            WishDialog dialog = new WishDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("roomId", roomFragment.getRoomId());
            bundle.putInt("act", actId);
            dialog.setArguments(bundle);
            dialog.show(roomFragment.getParentFragmentManager(), dialog.getTag());
        }
        //扭蛋
        if (data.getCategory() == 6) {
            if (data.getNavi().getParams().length() > 0 && StringKt.isAllDigits(data.getNavi().getParams())) {
                actId = Integer.parseInt(data.getNavi().getParams());
            } else {
                actId = 0;
            }
            if (actId <= 0) {
                ToastUtils.show("请稍后再试");
                return;
            }

            CapsuleToysDialog dialog = new CapsuleToysDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("roomId", roomFragment.getRoomId());
            bundle.putInt("act", actId);
            dialog.setArguments(bundle);
            dialog.show(roomFragment.getParentFragmentManager(), dialog.getTag());
        }
    }
}
