/*
 * A second shared click listener that switches on the stored kind and casts the stored target:
 * kinds 0 and 1 go back on two activities, 2 opens the game rule page over a singing dialog, and
 * any other kind starts a score-clearing request from a pay dialog. A target of the wrong type
 * fails at the cast.
 */
package app.ui.listeners;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.cosmo.account.ui.account.SecurityVerificationActivity;
import com.star.cosmo.mine.ui.settings.GuildSearchActivity;

import app.config.RouteUrls;
import app.room.dialog.CleanScoreRequestKt;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.PayDialogFragment;
import app.room.dialog.HelpDialog;

public final class NavigationClickHandler implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public NavigationClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (true) {
                    SecurityVerificationActivity activity = (SecurityVerificationActivity) target;
                    int flags = SecurityVerificationActivity.FLAGS;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Back navigation goes through the activity's own onBackPressed, so any
                    // override there also applies to this button.
                    activity.onBackPressed();
                }
                break;
            case 1:
                if (true) {
                    GuildSearchActivity activity = (GuildSearchActivity) target;
                    int selectedIndex = GuildSearchActivity.selectedIndex;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                }
                break;
            case 2:
                if (true) {
                    GameSingingDialog gameSingingDialog = (GameSingingDialog) target;
                    int i = GameSingingDialog.IDLE;
                    Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                    // Same dialog flow as the help button in ActivityClickHandler, but loaded with
                    // the rule URL.
                    HelpDialog webViewDialog = new HelpDialog(RouteUrls.GAME_RULE_URL);
                    webViewDialog.show(gameSingingDialog.getParentFragmentManager(), webViewDialog.getTag());
                }
                break;
            default:
                if (true) {
                    PayDialogFragment payDialogFragment = (PayDialogFragment) target;
                    final int flags = PayDialogFragment.FLAGS;
                    Intrinsics.checkNotNullParameter(payDialogFragment, "this$0");
                    // The request runs in the pay fragment's lifecycle scope, so it is cancelled
                    // when that fragment is destroyed; the lambda passes its continuation on so
                    // CleanScoreRequest can suspend inside the coroutine.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(payDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CleanScoreRequestKt.CleanScoreRequest(payDialogFragment, null, true, continuation));
                }
                break;
        }
    }
}
