/*
 * Turns off the wave of an AvatarView once it leaves its window. Attaching, and views of any other
 * type, are left alone.
 */
package app.room.listener;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarView;

public final class AvatarWaveDetachListener implements View.OnAttachStateChangeListener {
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
