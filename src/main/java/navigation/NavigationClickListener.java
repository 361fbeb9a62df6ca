package navigation;

import android.app.Activity;
import android.view.View;

import com.star.cosmo.square.ui.PublishPosterActivity;

/**
 * A toolbar's navigation tap; kind 1 leaves the guild application form or the real-name page, kind 2
 * goes back from the message notice settings, kind 3 leaves the moment being written.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // target must be the type its kind expects, or the cast throws. Any other kind ignores the
        // tap.
        if (kind == 1) {
            ((Activity) target).finish();
        } else if (kind == 2) {
            ((Activity) target).onBackPressed();
        } else if (kind == 3) {
            ((PublishPosterActivity) target).finish();
        }
    }
}
