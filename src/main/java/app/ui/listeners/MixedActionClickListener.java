/*
 * Single click listener shared by several screens; the int type picks the action and target is
 * cast to the matching class. Type 0 presses back on a LogoffAccountActivity. Type 1 opens a
 * two-option relationship dialog on a RelationshipDetailActivity. Type 2 finishes a
 * GuildSearchActivity, and type 3 calls equipItem(100) on a GameSingingDialog. Every other type
 * launches a DialogLoadCoroutine in a PayDialogFragment's lifecycle scope. Callers must pair each
 * type with the right target class.
 */
package app.ui.listeners;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.cosmo.account.ui.account.LogoffAccountActivity;
import com.star.cosmo.main.user.RelationshipDetailActivity;
import com.star.cosmo.mine.ui.settings.GuildSearchActivity;

import app.common.flow.OptionListDialog;

import app.room.dialog.DialogLoadCoroutine;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.PayDialogFragment;

import app.user.RelationshipActionListener;

public final class MixedActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public MixedActionClickListener(
        Object _target,
        int _type
    ) {
        this.type = _type;
        this.target = _target;
    }

    @Override
    public final void onClick(View view) {
        int flageType = this.type;
        Object clickContext = this.target;
        // Any type outside 0 to 3 reaches the PayDialogFragment branch, so an unexpected type
        // paired with a different target throws ClassCastException there.
        switch (flageType) {
            case 0: {
                LogoffAccountActivity _this_activity = (LogoffAccountActivity) clickContext;
                int initFlag = LogoffAccountActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(_this_activity, "this$0");
                _this_activity.onBackPressed();
                break;
            }
            case 1: {
                RelationshipDetailActivity _this_activity = (RelationshipDetailActivity) clickContext;
                int initFlag = RelationshipDetailActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(_this_activity, "this$0");
                OptionListDialog _this_dialog = new OptionListDialog(_this_activity);
                // The two labels mean "request removal" and "force removal" and appear in this
                // order; RelationshipActionListener, set on the next line, receives the user's
                // choice.
                _this_dialog.setItems(CollectionsKt.listOf(new String[]{"申请解除", "强制解除"}));
                _this_dialog.itemClickListener = new RelationshipActionListener(_this_activity);
                _this_dialog.show();
                break;
            }
            case 2: {
                GuildSearchActivity _this_activity = (GuildSearchActivity) clickContext;
                int selectedIndex = GuildSearchActivity.selectedIndex;
                Intrinsics.checkNotNullParameter(_this_activity, "this$0");
                _this_activity.finish();
                break;
            }
            case 3: {
                GameSingingDialog _this_dialog = (GameSingingDialog) clickContext;
                int idle = GameSingingDialog.IDLE;
                Intrinsics.checkNotNullParameter(_this_dialog, "this$0");
                // Only the argument, 100 here and 10 in MultiActionClickListener type 1, separates
                // these two GameSingingDialog actions.
                _this_dialog.equipItem(100);
                break;
            }
            default: {
                PayDialogFragment _this_dialog = (PayDialogFragment) clickContext;
                int initFlag = PayDialogFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(_this_dialog, "this$0");
                // The coroutine is tied to the fragment's lifecycle scope, so the load is
                // cancelled if the fragment is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(_this_dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogLoadCoroutine(_this_dialog, null));
            }
        }
    }
}
