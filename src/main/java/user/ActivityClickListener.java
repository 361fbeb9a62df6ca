package user;

import android.view.View;

import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;

/** A screen's click; kind 1 goes back from the guild member search. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Other kinds do nothing. For kind 1, the target must be a GuildMemberSearchActivity, or
        // the cast throws.
        if (kind == 1) {
            ((GuildMemberSearchActivity) target).onBackPressed();
        }
    }
}
