/*
 * Handles a toolbar back tap by kind. Only kind 2 acts, sending a back press to target, which must
 * then be a MyGuildActivity; other kinds do nothing.
 */
package app.click;

import android.view.View;

import com.star.cosmo.mine.ui.guild.MyGuildActivity;

/** A toolbar's back; kind 2 goes back from my guild. */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            ((MyGuildActivity) target).onBackPressed();
        }
    }
}
