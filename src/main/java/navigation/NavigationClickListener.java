package navigation;

import android.view.View;

import com.star.cosmo.mine.ui.guild.ApplyCreateGuildActivity;
import com.star.cosmo.square.ui.PublishPosterActivity;

/** A toolbar's navigation tap; kind 1 leaves the guild application form, kind 3 the moment being written. */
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
        } else if (kind == 3) {
            ((PublishPosterActivity) target).finish();
        }
    }
}
