/*
 * Routes clicks for several unrelated screens through one View.OnClickListener. The constructor
 * stores an owner object and an integer kind, and onClick switches on kind and casts owner to the
 * type that branch expects. Kind 0 hides the danmu bar of the global message screen, kind 1 checks
 * and submits a wallet password, kind 2 picks the second preset text, and kind 3 clears or changes
 * the room password. Any other kind opens either a user card or a seat action dialog. Each caller
 * must pair a kind with the matching owner type, or the cast throws ClassCastException.
 */
package app.message.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.message.data.bean.DanmuInfoBean;
import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.userdata.UserDataManager;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import messagebinding.ActivityGlobalMessageBinding;
import minebinding.ActivitySetWalletPasswordBinding;
import roombinding.DialogPresetTextBinding;
import app.gift.RoomManager;
import app.room.dialog.ChangePasswordDialog;
import app.room.dialog.ClearPasswordCoroutine;
import roomdialog.PresetTextDialog;
import app.room.dialog.RoomConfigDialog;
import app.room.dialog.PayDialogFragment;
import settingsvm.SetWalletPasswordBlock;
import toast.ToastUtils;
import card.UserCardLauncher;
import ui.ViewExt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 3 each have a case, and every other value falls to
     * the seat branch.
     */
    public final int kind;
    /**
     * Object the branch acts on; its runtime type must be the one the branch for kind casts it to.
     */
    public final Object owner;

    public ActionClickListener(Object o, int i) {
        this.kind = i;
        this.owner = o;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the default branch builds a seat dialog, and the null check before
        // show depends on that.
        PayDialogFragment seatDialog = null;
        switch (this.kind) {
            case 0: {
                GlobalMessageActivity activity = (GlobalMessageActivity) owner;
                // The danmuInfo LiveData may hold null, and then no flag is stored, though the bar
                // below is still hidden.
                DanmuInfoBean bean = activity.getMessageViewModel().danmuInfo.getValue();
                if (bean != null) {
                    // Remember that the danmu of this round was closed
                    String s = "danmu_close_key" + bean.getRound_start_time();
                    // The key is the fixed prefix followed by the round start time, so each round
                    // gets its own flag; a round starting at 1000 writes key danmu_close_key1000.
                    MMKV.defaultMMKV().encode(s, true);
                }
                FrameLayout llDanmu = ((ActivityGlobalMessageBinding) activity.getMBinding()).llDanmu;
                // Runs whether or not bean was null, so the close button always hides the bar.
                ViewExt.setVisible(llDanmu, false);
                return;
            }
            case 1: {
                SetWalletPasswordActivity activity = (SetWalletPasswordActivity) owner;
                TextView tvError;
                String s;
                // Three checks run in order: digits only, then both fields at least 6 characters,
                // then equal text. The first failing check picks the error text written to
                // tvError.
                if (!StringKt.isAllDigits(((ActivitySetWalletPasswordBinding) activity.getMBinding()).etPassword.getText().toString())) {
                    tvError = ((ActivitySetWalletPasswordBinding) activity.getMBinding()).tvError;
                    s = "\u5bc6\u7801\u662f6\u4f4d\u6570\u5b57";
                } else if (((ActivitySetWalletPasswordBinding) activity.getMBinding()).etPassword.getText().toString().length() >= 6
                        && ((ActivitySetWalletPasswordBinding) activity.getMBinding()).etConfirmPassword.getText().toString().length() >= 6) {
                    if (((ActivitySetWalletPasswordBinding) activity.getMBinding()).etPassword.getText().toString().equals(
                            ((ActivitySetWalletPasswordBinding) activity.getMBinding()).etConfirmPassword.getText().toString())) {
                        // The success path returns here without touching tvError, so an error
                        // shown by an earlier attempt stays visible while the request runs.
                        activity.getLoadingDialog().show();
                        SettingsViewModel model = activity.getSettingsViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetWalletPasswordBlock(model, null));
                        return;
                    }
                    tvError = ((ActivitySetWalletPasswordBinding) activity.getMBinding()).tvError;
                    s = "\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4";
                } else {
                    tvError = ((ActivitySetWalletPasswordBinding) activity.getMBinding()).tvError;
                    s = "\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d";
                }
                // All three failure paths meet here: they set the chosen text first and then make
                // tvError visible.
                tvError.setText(s);
                TextView errorView = ((ActivitySetWalletPasswordBinding) activity.getMBinding()).tvError;
                ViewExt.setVisible(errorView, true);
                return;
            }
            case 2: {
                PresetTextDialog dialog = (PresetTextDialog) owner;
                DialogPresetTextBinding binding = dialog.binding;
                // Reads the text shown in the second preset slot at click time; NavClickListener
                // and RoomClickListener do the same for the first and third slots.
                dialog.onTextSelected(binding.tvPresetSecond.getText().toString());
                return;
            }
            case 3: {
                RoomConfigDialog dialog = (RoomConfigDialog) owner;
                RoomInfoBean roomInfo = dialog.roomInfo;
                // A room that needs a password has it cleared by a coroutine in the dialog's
                // lifecycle scope. Otherwise ChangePasswordDialog opens on the parent fragment
                // manager, so it is not hosted inside this dialog.
                if (roomInfo.is_need_pwd()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearPasswordCoroutine(dialog, null));
                } else {
                    RoomInfoBean currentRoomInfo = dialog.roomInfo;
                    ChangePasswordDialog passwordDialog = new ChangePasswordDialog(currentRoomInfo);
                    passwordDialog.show(dialog.getParentFragmentManager(), passwordDialog.getTag());
                }
                return;
            }
            default: {
                RoomBaseFragment fragment = (RoomBaseFragment) owner;
                RoomBaseViewModel model = fragment.getRoomViewModel();
                RoomManager.Companion companion = RoomManager.Companion;
                companion.getInstance();
                // Host status comes from the room view model and admin status from the RoomManager
                // singleton, both for the current user id.
                boolean isHost = model.isHostUser(RoomManager.getCurrentUserId());
                RoomManager roomManager = companion.getInstance();
                companion.getInstance();
                boolean isAdmin = roomManager.isAdminUser(RoomManager.getCurrentUserId());
                // Ordinary users tapping a seat get the occupant's user card; a seat whose userId
                // is null gets a short toast instead.
                if (!isHost && !isAdmin) {
                    SeatBean bean = fragment.getRoomViewModel().currentSeat.getValue();
                    if (bean != null) {
                        if (bean.getUserId() == null) {
                            ToastUtils.showShort("\u8bf7\u91cd\u8bd5");
                        } else {
                            String userId = bean.getUserId();
                            // A non-numeric id such as "abc" is skipped silently; "42" opens the
                            // card for user 42 with a one-element list.
                            if (userId != null && StringsKt.toIntOrNull(userId) != null) {
                                List list = CollectionsKt.listOf(userId);
                                UserCardLauncher.show(userId, UserDataManager.Companion.getInstance(), list, false);
                            }
                        }
                    }
                } else {
                    SeatBean bean = fragment.getRoomViewModel().currentSeat.getValue();
                    // Hosts and admins need both room info and a current seat; if either is
                    // missing, no dialog opens.
                    RoomInfoBean roomInfo = fragment.getRoomViewModel().roomInfo.getValue();
                    if (roomInfo != null) {
                        if (bean != null) {
                            String userId = bean.getUserId();
                            if (userId != null) {
                                // An empty or non-numeric id returns early, so no dialog opens for
                                // an empty seat.
                                if (userId.length() == 0 || StringsKt.toIntOrNull(userId) == null) {
                                    return;
                                }
                                // The id is known to be numeric here, so Integer.parseInt succeeds.
                                SeatBean userSeat = fragment.getRoomViewModel().getSeatByUserId(Integer.parseInt(userId));
                                int parseInt = Integer.parseInt(userId);
                                int index = bean.getIndex();
                                // The mute flag comes from the seat that getSeatByUserId finds for
                                // this user, not from bean, and is false when that lookup returns
                                // null.
                                boolean isMuted = userSeat != null && userSeat.isSeatMute();
                                RoomBaseFragment.SeatActionCallback callback = new RoomBaseFragment.SeatActionCallback(bean);
                                // isHost is passed on, so an admin who is not the host reaches the
                                // dialog with false.
                                seatDialog = new PayDialogFragment(roomInfo, parseInt, index, bean, isHost, isMuted, callback);
                            }
                        }
                        if (seatDialog != null) {
                            // Shown on the room fragment's child fragment manager.
                            seatDialog.show(fragment.getChildFragmentManager(), seatDialog.getTag());
                        }
                    }
                }
            }
        }
    }
}
