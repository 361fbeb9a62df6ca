/*
 * Handles taps on game banners in a party room by dispatching on the banner's category. Categories
 * 1, 5 and 6 read the navigation params as a positive number. They pass it, with the fragment's
 * room id, as the "roomId" and "act" arguments of a singing, wish or capsule-toys dialog, shown on
 * the parent fragment manager. Category 2 opens box info from the navigation URL. Other categories
 * do nothing.
 */
package app.room.listener;

import android.os.Bundle;

import com.star.cosmo.common.ktx.CommonKt;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.RoomBanner;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.view.game.GameView;

import app.room.dialog.CapsuleToysDialog;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.WishDialog;
import toast.ToastUtils;

public final class GameBannerClickListener implements GameView.GameBannerListener {
    public final PartyRoomFragment fragment;

    public GameBannerClickListener(PartyRoomFragment partyRoomFragment) {
        this.fragment = partyRoomFragment;
    }

    @Override
    public void onBannerClick(RoomBanner.Banner banner) {
        int category = banner.getCategory();
        // act is used only by the category 6 branch; categories 1 and 5 keep their own locals.
        int act = 0;
        PartyRoomFragment partyRoomFragment = this.fragment;
        if (category == 1) {
            String params = banner.getNavi().getParams();
            int singingAct;
            // Params that are not all digits count as 0, which falls into the retry-later toast.
            // For example "12" opens the dialog with act 12, while "abc" only toasts.
            if (StringKt.isAllDigits(params)) {
                singingAct = Integer.parseInt(params);
            } else {
                singingAct = 0;
            }
            if (singingAct <= 0) {
                ToastUtils.show("请稍后再试");
                return;
            }
            GameSingingDialog gameSingingDialog = new GameSingingDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("roomId", partyRoomFragment.getRoomId());
            bundle.putInt("act", singingAct);
            gameSingingDialog.setArguments(bundle);
            gameSingingDialog.show(partyRoomFragment.getParentFragmentManager(), gameSingingDialog.getTag());
        }
        // These checks are separate ifs that re-read getCategory(), not an else-if chain. A
        // category-1 banner that opened its dialog still passes through the later tests.
        if (banner.getCategory() == 2) {
            CommonKt.jumpToBoxInfo(banner.getNavi().getUrl());
        }
        if (banner.getCategory() == 5) {
            String params2 = banner.getNavi().getParams();
            int wishAct;
            // Same rule as category 1: non-digit params become 0 and end in the toast and early
            // return.
            if (StringKt.isAllDigits(params2)) {
                wishAct = Integer.parseInt(params2);
            } else {
                wishAct = 0;
            }
            if (wishAct <= 0) {
                ToastUtils.show("请稍后再试");
                return;
            }
            WishDialog wishDialog = new WishDialog();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("roomId", partyRoomFragment.getRoomId());
            bundle2.putInt("act", wishAct);
            wishDialog.setArguments(bundle2);
            wishDialog.show(partyRoomFragment.getParentFragmentManager(), wishDialog.getTag());
        }
        if (banner.getCategory() == 6) {
            String params3 = banner.getNavi().getParams();
            // Unlike categories 1 and 5, an empty params string is ruled out explicitly before the
            // digit check.
            if (params3.length() > 0 && StringKt.isAllDigits(params3)) {
                act = Integer.parseInt(params3);
            }
            if (act <= 0) {
                ToastUtils.show("请稍后再试");
                return;
            }
            CapsuleToysDialog capsuleToysDialog = new CapsuleToysDialog();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("roomId", partyRoomFragment.getRoomId());
            bundle3.putInt("act", act);
            capsuleToysDialog.setArguments(bundle3);
            capsuleToysDialog.show(partyRoomFragment.getParentFragmentManager(), capsuleToysDialog.getTag());
        }
    }
}
