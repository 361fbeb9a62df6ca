package navigation;

import android.view.View;

import com.star.cosmo.mine.ui.guild.ApplyCreateGuildActivity;

/** A toolbar's navigation tap; kind 1 leaves the guild application form. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((ApplyCreateGuildActivity) target).finish();
        }
    }
}
