/*
 * Stops the avatar wave animation when an AvatarPaipaiView leaves its window, by switching its
 * wave view off. Attaching does nothing beyond the Kotlin null check, and any other view type is
 * ignored on detach.
 */
package app.room.listener;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarPaipaiView;
import kotlin.jvm.internal.Intrinsics;

/**
 * 头像视图挂载状态监听
 */
public final class AvatarWaveAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "");
    }

    // 当视图与窗口分离时触发，用于停止头像波动动画
    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        if (view instanceof AvatarPaipaiView) {
            AvatarPaipaiView avatarView = (AvatarPaipaiView) view;
            avatarView.getWaveView().setWaveStart(false);
        }
    }
}
