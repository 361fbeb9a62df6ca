/*
 * One OnClickListener class serves several screens. kind picks the action, and target holds the
 * object that action works on, cast to the type that branch expects. Kinds 0 and 3 go back from an
 * activity, and 1 and 5 dismiss a dialog. Kind 2 reports a box purchase and then dismisses, 4
 * opens a user card for a message's recipient, and any other kind opens a new-order dialog over an
 * order list.
 */
package app.ui.level;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import app.common.flow.ViewBindingDialog;

import card.UserCardLauncher;

import com.star.cosmo.business.ui.level.MyLevelActivity;
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;
import com.star.cosmo.room.bean.MessageEntity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.room.dialog.NewOrderDialogFragment;
import ui.room.dialog.OrderListDialogFragment;
import ui.room.dialog.ReloadCallback;

import kotlin.jvm.functions.Function3;

import app.room.dialog.OwnerSeatDialog;

import toast.ToastUtils;

import app.userdata.UserDataManager;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ClickHandler implements android.view.View.OnClickListener {
    
    /**
     * Must match kind. A wrong pairing is not caught when the handler is built; it throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;
    // Selects which click action runs against the target.
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            {
                ComponentActivity activity = (MyLevelActivity) this.target;
                int defaultTab = MyLevelActivity.DEFAULT_TAB;
                // Fails fast with an exception if the handler was built with a null target, before
                // any screen call runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            case 1:
            {
                DialogFragment fragment = (ViewBindingDialog) this.target;
                int defaultStyle = ViewBindingDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 2:
            {
                BoxDescDialogFragment fragment = (BoxDescDialogFragment) this.target;
                int defaultValue = BoxDescDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Function3 buyListener = fragment.buyListener;
                // The listener is optional. Without it the click only dismisses, and with it the
                // box id, the chosen count and the box config are reported first.
                if (buyListener != null) {
                    buyListener.invoke(fragment.boxConfig.getId(), fragment.count, fragment.boxConfig);
                }
                fragment.dismiss();
                break;
            }
            case 3:
            {
                final AdolescentModelActivity activity = (AdolescentModelActivity) this.target;
                int requestCode = AdolescentModelActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While minor mode is on, leaving is refused and only a toast message is shown;
                // otherwise this acts like kind 0.
                if (activity.isMinorModeEnabled()) {
                    ToastUtils.show("开启青少年模式下将无法使用本产品，如需继续使用App，请关闭青少年模式。");
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case 4:
            {
                MessageEntity entity = (MessageEntity) this.target;
                // Here a null target is allowed. String.valueOf turns a missing entity or id into
                // the text "null", so the numeric check below rejects it.
                String toUserId = String.valueOf(entity != null ? entity.getToUserId() : null);
                // Only ids that parse as an Int open a card. For example, "1024" passes and shows
                // the card, while "null" or "abc" do nothing.
                if (StringsKt.toIntOrNull(toUserId) != null) {
                    // The one-element list holds the same id that is passed first.
                    List list = CollectionsKt.listOf(toUserId);
                    UserCardLauncher.show(toUserId, UserDataManager.Companion.getInstance(), list, false);
                }
                break;
            }
            case 5:
            {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment fragment = (OwnerSeatDialog) this.target;
                int defaultValue = OwnerSeatDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            // Every kind outside 0 to 5 lands here, so such handlers must carry an
            // OrderListDialogFragment target.
            default:
            {
                OrderListDialogFragment fragment = (OrderListDialogFragment) this.target;
                int defaultStyle = OrderListDialogFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The callback wraps the list fragment, and the new dialog gets the list's room
                // and that callback.
                final ReloadCallback callback = new ReloadCallback(fragment);
                final NewOrderDialogFragment fragment2 = new NewOrderDialogFragment(fragment.room, callback);
                // Shown with the parent fragment manager, so the new dialog sits beside the list
                // dialog rather than inside the list's child manager.
                fragment2.show(fragment.getParentFragmentManager(), fragment2.getTag());
                break;
            }
        }
    }
}
