/*
 * Routes a room banner tap by its category. Categories 1, 5 and 6 parse the banner's navi params
 * as a number and open the singing, wish or capsule dialog with the fragment's room id and that
 * number. Category 2 passes the navi url to jumpToBoxInfo, and other categories do nothing. The
 * categories are tested one after another, and a failed parse shows a toast instead of a dialog.
 */
package app.room.listener;

import android.os.Bundle;

import com.star.cosmo.common.ktx.CommonKt;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.RoomBanner;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.view.game.GameView;

import app.room.dialog.CapsuleToysDialog;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.WishDialog;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;

public final class BannerClickListener implements GameView.GameBannerListener {
    public final RoomBaseFragment2 fragment;

    public BannerClickListener(RoomBaseFragment2 roomBaseFragment2) {
        this.fragment = roomBaseFragment2;
    }

    @Override
    public final void onBannerClick(RoomBanner.Banner data) {
        int wishActId;
        int singingActId;
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the category 6 branch reads this flag; it is cleared when the params string is
        // empty, so parsing is skipped.
        boolean hasParams = true;
        int capsuleActId = 0;
        if (data.getCategory() == 1) {
            // Params that pass isAllDigits are parsed; anything else becomes 0, which the check
            // below turns into a toast.
            if (StringKt.isAllDigits(data.getNavi().getParams())) {
                singingActId = Integer.parseInt(data.getNavi().getParams());
            } else {
                singingActId = 0;
            }
            // Zero or below, whether from a failed parse or a literal "0", shows a toast and
            // returns before the later category checks.
            if (singingActId > 0) {
                GameSingingDialog gameSingingDialog = new GameSingingDialog();
                Bundle bundle = new Bundle();
                // The dialog gets the room id and the parsed number through its arguments under
                // roomId and act, and is shown on the fragment's parent manager.
                bundle.putInt("roomId", this.fragment.getRoomId());
                bundle.putInt("act", singingActId);
                gameSingingDialog.setArguments(bundle);
                gameSingingDialog.show(this.fragment.getParentFragmentManager(), gameSingingDialog.getTag());
            } else {
                ToastUtils.show("");
                return;
            }
        }
        if (data.getCategory() == 2) {
            CommonKt.jumpToBoxInfo(data.getNavi().getUrl());
        }
        if (data.getCategory() == 5) {
            if (StringKt.isAllDigits(data.getNavi().getParams())) {
                wishActId = Integer.parseInt(data.getNavi().getParams());
            } else {
                wishActId = 0;
            }
            if (wishActId > 0) {
                WishDialog wishDialog = new WishDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("roomId", this.fragment.getRoomId());
                bundle2.putInt("act", wishActId);
                wishDialog.setArguments(bundle2);
                wishDialog.show(this.fragment.getParentFragmentManager(), wishDialog.getTag());
            } else {
                ToastUtils.show("");
                return;
            }
        }
        if (data.getCategory() == 6) {
            // An empty params string leaves capsuleActId at 0, so this branch ends in the toast.
            if (data.getNavi().getParams().length() <= 0) {
                hasParams = false;
            }
            if (hasParams && StringKt.isAllDigits(data.getNavi().getParams())) {
                capsuleActId = Integer.parseInt(data.getNavi().getParams());
            }
            if (capsuleActId > 0) {
                CapsuleToysDialog capsuleToysDialog = new CapsuleToysDialog();
                Bundle bundle3 = new Bundle();
                bundle3.putInt("roomId", this.fragment.getRoomId());
                bundle3.putInt("act", capsuleActId);
                capsuleToysDialog.setArguments(bundle3);
                capsuleToysDialog.show(this.fragment.getParentFragmentManager(), capsuleToysDialog.getTag());
                // Returning here keeps the toast below for the case where no positive number was
                // found.
                return;
            }
            ToastUtils.show("");
        }
    }
}
