/*
 * Bottom sheet of actions for the room owner's seat. The constructor fixes the room info, a lock
 * state, a leave-seat flag and an optional callback. onCreate applies the style and creates a
 * RoomCommonRepository, and onCreateView stores the binding. onViewCreated sets the mic label from
 * lockState, shows or hides the leave-seat row with its divider, hides the countdown rows when the
 * room's model type is 2, and gives each row a click listener built with this dialog and an action
 * code. Every binding access assumes onCreateView has run.
 */
package app.room.dialog;

import app.ui.click.DialogClickListener;
import app.ui.click.ObjectClickListener;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import app.room.databinding.OwnerSeatBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pe.ViewUtils;
import app.ui.level.ClickHandler;

import symeili.top.aowu.R;
import app.settings.MultiActionClickListener;

public final class OwnerSeatDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public OwnerSeatBinding binding;
    /**
     * Created in onCreate from the host context; the click listeners receive this dialog and can
     * reach it.
     */
    public RoomCommonRepository presenter;
    public final RoomInfoBean roomInfo;
    /**
     * Only the value 2 is treated specially: it picks the first mic label, and every other value
     * picks the second.
     */
    public final int lockState;
    /**
     * 0 hides the leave-seat row and its divider; any other value shows both.
     */
    public final int showLeaveSeat;
    public final Function1<? super String, Unit> selectCallback;

    public OwnerSeatDialog(RoomInfoBean roomInfo, int lockState, int showLeaveSeat, Function1<? super String, Unit> selectCallback) {
        this.roomInfo = roomInfo;
        this.lockState = lockState;
        this.showLeaveSeat = showLeaveSeat;
        this.selectCallback = selectCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.room_emoji_AppBottomSheet);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.presenter = new RoomCommonRepository(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates the room_dialog_owner_seft layout through the binding's inflate helper.
        OwnerSeatBinding binding = OwnerSeatBinding.inflate(inflater, R.layout.room_dialog_owner_seft, container);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // lockState 2 gives the mic row its first label; any other value, 0 included, gives it the
        // second.
        if (lockState == 2) {
            OwnerSeatBinding micBinding = this.binding;
            if (micBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            micBinding.tvMic.setText("闭麦");
        } else {
            OwnerSeatBinding micBinding = this.binding;
            if (micBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            micBinding.tvMic.setText("开麦");
        }

        // The row and its divider are switched together in both branches, so they always share one
        // visibility.
        if (showLeaveSeat == 0) {
            OwnerSeatBinding leaveBinding = this.binding;
            if (leaveBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = leaveBinding.tvLeaveSeat;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLeaveSeat");
            ViewUtils.setVisible(textView2, false);

            OwnerSeatBinding leaveDividerBinding = this.binding;
            if (leaveDividerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view2 = leaveDividerBinding.vLeaveSeat;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.vLeaveSeat");
            ViewUtils.setVisible(view2, false);
        } else {
            OwnerSeatBinding leaveBinding = this.binding;
            if (leaveBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = leaveBinding.tvLeaveSeat;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvLeaveSeat");
            ViewUtils.setVisible(textView3, true);

            OwnerSeatBinding leaveDividerBinding = this.binding;
            if (leaveDividerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = leaveDividerBinding.vLeaveSeat;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.vLeaveSeat");
            ViewUtils.setVisible(view3, true);
        }

        // For model type 2 the countdown row, its divider and the recount row are hidden; for
        // other types their visibility stays as inflated.
        if (roomInfo.getModel_type() == 2) {
            OwnerSeatBinding countDownBinding = this.binding;
            if (countDownBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView4 = countDownBinding.tvCountDown;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvCountDown");
            ViewUtils.setVisible(textView4, false);

            OwnerSeatBinding countDownDividerBinding = this.binding;
            if (countDownDividerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view4 = countDownDividerBinding.vCountDown;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.vCountDown");
            ViewUtils.setVisible(view4, false);

            OwnerSeatBinding recountBinding = this.binding;
            if (recountBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView5 = recountBinding.tvRecount;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvRecount");
            ViewUtils.setVisible(textView5, false);
        }

        OwnerSeatBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each row gets its own listener class and action code, with this dialog as target; the
        // mic row uses GuardianActionListener with code 1.
        binding.tvMic.setOnClickListener(new GuardianActionListener(this, 1));
        // The countdown row opens the seat's countdown.
        binding.tvCountDown.setOnClickListener(new MultiActionClickListener(this, 3));
        OwnerSeatBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Leave-seat clicks use DialogClickListener with code 2, even when that row was hidden
        // above.
        binding3.tvLeaveSeat.setOnClickListener(new DialogClickListener(this, 2));
        OwnerSeatBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Recount clicks use ObjectClickListener with code 3; hidden views simply receive no taps.
        binding4.tvRecount.setOnClickListener(new ObjectClickListener(this, 3));

        OwnerSeatBinding binding5 = this.binding;
        if (binding5 != null) {
            // The cancel row uses ClickHandler with code 5.
            binding5.tvCancel.setOnClickListener(new ClickHandler(this, 5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
