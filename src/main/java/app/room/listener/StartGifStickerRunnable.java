/*
 * Shows a sticker image from a URL on the fragment's central live avatar view. It cancels that
 * view's current StickerTimer, queues a Coil load of the URL into the sticker ImageView, makes the
 * image visible and starts a fresh StickerTimer. Cancelling first means the earlier timer is
 * stopped before it is replaced when stickers arrive in quick succession.
 */
package app.room.listener;

import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.view.avatar.AvatarLiveCenterView;
import databinding.RoomBase2Binding;
import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullParameter(mRoomBaseFragment2, "");
        String text = this.stickerUrl;
        Intrinsics.checkNotNullParameter(text, "");

        ViewBinding binding = mRoomBaseFragment2.binding;
        Intrinsics.checkNotNull(binding);
        AvatarLiveCenterView centerView = ((RoomBase2Binding) binding).avatarLiveCenter;
        LogUtils.d("startGifSticker");

        // 取消上一次贴纸的计时
        CountDownTimer oldTimer = centerView.stickerTimer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        // 加载贴纸图片
        ImageView ivSticker = centerView.getIvSticker();
        ImageLoader imageLoader = Coil.imageLoader(ivSticker.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(ivSticker.getContext());
        requestBuilder.data(text);
        requestBuilder.target(ivSticker);
        // enqueue loads the image asynchronously, so the view is made visible and the timer
        // started before the image has necessarily arrived.
        imageLoader.enqueue(requestBuilder.build());
        ViewExt.setVisible(centerView.getIvSticker(), true);

        // 重新开始计时
        LogUtils.d("start " + String.valueOf(centerView.stickerTimer = new StickerTimer(centerView)));
        CountDownTimer newTimer = centerView.stickerTimer;
        if (newTimer != null) {
            newTimer.start();
        }
    }
}
