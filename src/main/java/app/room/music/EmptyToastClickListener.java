/*
 * Click listener that passes an empty string to ToastUtils.show on every click.
 */
package app.room.music;

import android.view.View;

import toast.ToastUtils;

public final class EmptyToastClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ToastUtils.show("");
    }
}
