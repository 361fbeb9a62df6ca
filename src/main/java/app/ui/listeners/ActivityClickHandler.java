/*
 * One click listener shared by five screens. The constructor stores a target object and an int
 * kind, and onClick switches on the kind, casts the target to that screen's type and runs the
 * screen's action. Kinds 0 to 3 are fixed cases and every other value falls to the default, so the
 * kind and target passed in must agree or the cast fails.
 */
package app.ui.listeners;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;


import com.cosmo.account.ui.account.NewMobileActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.main.user.RelationshipDetailActivity;

import app.account.verify.BindMobileRequest;
import toast.ToastUtils;
import app.config.RouteUrls;
import databinding.MessageFragmentBinding;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.PayConfirmDialog;
import app.room.dialog.PayDialogFragment;
import app.room.dialog.HelpDialog;
import androidx.viewbinding.ViewBinding;
import room.message.RoomMessageListFragment;

public final class ActivityClickHandler implements View.OnClickListener {
    /**
     * Selects the branch: 0 binds a new mobile number, 1 runs a relationship action, 2 opens the
     * game help page, 3 opens the pay confirmation, and anything else scrolls a message list to
     * the top.
     */
    private final int kind;
    /**
     * Screen object the chosen branch acts on; its runtime type has to match the kind.
     */
    private final Object target;

    public ActivityClickHandler(Object target, int kind) {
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
                    NewMobileActivity activity = (NewMobileActivity) target;
                    final int flags = NewMobileActivity.FLAGS;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String code = activity.getBinding().codeInput.getText().toString();
                    // Only a minimum length is enforced: "12345" (5 characters) shows the toast
                    // and stops, while "123456" or a longer entry goes on to the request.
                    if (code.length() < 6) {
                        ToastUtils.show("验证码必须为6位");
                    } else {
                        String ph = activity.getBinding().phoneInput.getText().toString();
                        SmsViewModel viewModel = (SmsViewModel) activity.viewModelLazy.getValue();
                        NewMobileRegisterCallback callback = new NewMobileRegisterCallback(activity);
                        Intrinsics.checkNotNullParameter(ph, "ph");
                        // The bind request runs as a coroutine in the view model's scope, so
                        // clearing that view model cancels it; NewMobileRegisterCallback receives
                        // the reply.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindMobileRequest(viewModel, ph, code, callback));
                    }
                }
                break;
            case 1:
                if (true) {
                    RelationshipDetailActivity relationshipDetailActivity = (RelationshipDetailActivity) target;
                    int i = RelationshipDetailActivity.FLAGS;
                    Intrinsics.checkNotNullParameter(relationshipDetailActivity, "this$0");
                    relationshipDetailActivity.onActionClick();
                }
                break;
            case 2:
                if (true) {
                    GameSingingDialog gameSingingDialog = (GameSingingDialog) target;
                    int i = GameSingingDialog.IDLE;
                    Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                    HelpDialog webViewDialog = new HelpDialog(RouteUrls.GAME_HELP_URL);
                    // The help page opens as a separate dialog in the parent fragment manager, and
                    // the singing dialog stays open underneath.
                    webViewDialog.show(gameSingingDialog.getParentFragmentManager(), webViewDialog.getTag());
                }
                break;
            case 3:
                if (true) {
                    PayDialogFragment payDialogFragment = (PayDialogFragment) target;
                    final int flags = PayDialogFragment.FLAGS;
                    Intrinsics.checkNotNullParameter(payDialogFragment, "this$0");
                    // The confirm dialog takes the room and user id from the pay dialog and is
                    // shown through the parent manager before the pay dialog is dismissed, while
                    // it is still attached.
                    PayConfirmDialog payConfirmDialog = new PayConfirmDialog(payDialogFragment.room, payDialogFragment.userId);
                    payConfirmDialog.show(payDialogFragment.getParentFragmentManager(), payConfirmDialog.getTag());
                    payDialogFragment.dismiss();
                }
                break;
            default:
                if (true) {
                    RoomMessageListFragment messageListFragment = (RoomMessageListFragment) target;
                    int initial_offset2 = RoomMessageListFragment.INITIAL_OFFSET2;
                    Intrinsics.checkNotNullParameter(messageListFragment, "this$0");
                    ViewBinding binding = messageListFragment.binding;
                    // The binding must be present, so this works only while the fragment's view
                    // exists; a null binding fails here rather than at the scroll.
                    Intrinsics.checkNotNull(binding);
                    ((MessageFragmentBinding) binding).recyclerView.smoothScrollToPosition(0);
                }
                break;
        }

    }
}
