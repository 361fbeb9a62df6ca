package app.room.listener;

import android.os.CountDownTimer;
import android.widget.ImageView;

import base.BaseBindingFragment;
import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.view.avatar.AvatarLiveCenterView;
import databinding.RoomBase2Binding;
import jm.Intrinsics;
import sticker.StickerTimer;
import ui.ViewExt;

/**
 * 启动 GIF 贴纸
 */
public final class StartGifStickerRunnable implements Runnable {
    public final RoomBaseFragment2 fragment;
    public final String stickerUrl;

    public StartGifStickerRunnable(RoomBaseFragment2 fragment, String stickerUrl) {
        this.fragment = fragment;
        this.stickerUrl = stickerUrl;
    }

    @Override
    public final void run() {
        int roomBaseFragment2 = RoomBaseFragment2.DEFAULT_VALUE;
        BaseBindingFragment mRoomBaseFragment2 = this.fragment;

        // 校验参数非空
        Intrinsics.f(mRoomBaseFragment2, "");
        String text = this.stickerUrl;
        Intrinsics.f(text, "");

        f2.a_2 binding = mRoomBaseFragment2.binding;
        Intrinsics.c(binding);
        AvatarLiveCenterView centerView = ((RoomBase2Binding) binding).avatarLiveCenter;
        LogUtils.a("startGifSticker");

        // 取消上一次贴纸的计时
        CountDownTimer oldTimer = centerView.stickerTimer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        // 加载贴纸图片
        ImageView ivSticker = centerView.getIvSticker();
        k2.g_2 imageLoader = k2.a_2.a(ivSticker.getContext());
        u2.g_2.a_2 requestBuilder = new u2.g_2.a_2(ivSticker.getContext());
        requestBuilder.c = text;
        requestBuilder.e(ivSticker);
        imageLoader.a(requestBuilder.a());
        ViewExt.setVisible(centerView.getIvSticker(), true);

        // 重新开始计时
        LogUtils.a("start " + String.valueOf(centerView.stickerTimer = new StickerTimer(centerView)));
        CountDownTimer newTimer = centerView.stickerTimer;
        if (newTimer != null) {
            newTimer.start();
        }
    }
}
