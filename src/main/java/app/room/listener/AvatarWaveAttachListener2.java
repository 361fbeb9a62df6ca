/*
 * Stops the wave animation of an AvatarView when that view is detached from its window. Attach
 * events and views of other types do nothing.
 */
package app.room.listener;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarView;

public final class AvatarWaveAttachListener2 implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (view instanceof AvatarView) {
            ((AvatarView) view).getWaveView().setWaveStart(false);
        }
    }
}
