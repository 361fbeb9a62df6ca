/*
 * A bottom sheet of microphone actions for a seat, built from room info, a mic state, a seat
 * position, a flag for the recount rows and a result callback. onCreate sets the sheet style and
 * creates a RoomCommonRepository, onCreateView inflates and stores the binding, and onViewCreated
 * sets row labels and visibility from the state and the room model before wiring the clicks. The
 * mic and leave-seat rows report a fixed action string through choose, cancel only closes, and the
 * recount row launches MicRecountAction through GameStateClickListener. Everything after
 * onCreateView depends on binding having been set there.
 */
package app.room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.star.cosmo.room.bean.RoomInfoBean;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.RoomMicDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;
import pe.ViewUtils;

public final class MicControlDialog extends BottomSheetDialogFragment {
    /**
     * Passed as the style argument to setStyle; 0 equals DialogFragment.STYLE_NORMAL.
     */
    public static final int DEFAULT_STATE = 0;
    public RoomMicDialogBinding binding;
    /**
     * Created in onCreate from the context, so it is null before then.
     */
    public RoomCommonRepository micHelper;
    public final RoomInfoBean roomInfo;
    /**
     * A state of 2 labels the mic row as closing the mic; any other value labels it as opening the
     * mic.
     */
    public final int state;
    public final int position;
    /**
     * When true, the recount and countdown rows are shown, although room model type 2 hides some
     * of them again.
     */
    public final boolean showRecount;
    /**
     * May be null, so choose checks it; it receives "open_mic" or "leave_seat" from the rows.
     */
    public final Function1<? super String, Unit> onResult;

    public MicControlDialog(RoomInfoBean roomInfoBean, int i, int i2, Function1<? super String, Unit> function1) {
        // The short constructor passes false, which keeps the recount rows hidden.
        this(roomInfoBean, i, i2, false, function1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built, so it takes effect.
        setStyle(DEFAULT_STATE, R.style.room_emoji_AppBottomSheet);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws if the fragment is not attached, which cannot happen during
        // onCreate.
        this.micHelper = new RoomCommonRepository(requireContext);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // binding is assigned before the root is returned; reading it earlier throws the late-init
        // error.
        return (this.binding = RoomMicDialogBinding.inflate(layoutInflater, R.layout.room_dialog_seft, viewGroup)).getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView textView;
        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Only the label changes with the state: state 2 gives the close text, and 0 or 1 gives
        // the open text.
        if (this.state == 2) {
            RoomMicDialogBinding roomMicDialogBinding = this.binding;
            if (roomMicDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = roomMicDialogBinding.tvMic;
            str = "闭麦";
        } else {
            RoomMicDialogBinding roomMicDialogBinding2 = this.binding;
            if (roomMicDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = roomMicDialogBinding2.tvMic;
            str = "开麦";
        }
        textView.setText(str);
        // Shows four views: the recount text and divider, and the countdown text and divider.
        if (this.showRecount) {
            RoomMicDialogBinding roomMicDialogBinding3 = this.binding;
            if (roomMicDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(roomMicDialogBinding3.tvRecount, true);
            RoomMicDialogBinding roomMicDialogBinding4 = this.binding;
            if (roomMicDialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(roomMicDialogBinding4.vRecount, true);
            RoomMicDialogBinding roomMicDialogBinding5 = this.binding;
            if (roomMicDialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(roomMicDialogBinding5.tvCountDown, true);
            RoomMicDialogBinding roomMicDialogBinding6 = this.binding;
            if (roomMicDialogBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(roomMicDialogBinding6.vCountDown, true);
        }
        // Runs after the recount block, so for model type 2 the countdown views and the recount
        // text stay hidden even when showRecount is true, while the vRecount divider stays
        // visible.
        if (this.roomInfo.getModel_type() == 2) {
            RoomMicDialogBinding roomMicDialogBinding7 = this.binding;
            if (roomMicDialogBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(roomMicDialogBinding7.tvCountDown, false);
            RoomMicDialogBinding roomMicDialogBinding8 = this.binding;
            if (roomMicDialogBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(roomMicDialogBinding8.vCountDown, false);
            RoomMicDialogBinding roomMicDialogBinding9 = this.binding;
            if (roomMicDialogBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(roomMicDialogBinding9.tvRecount, false);
        }
        RoomMicDialogBinding roomMicDialogBinding10 = this.binding;
        if (roomMicDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Sends "open_mic" whichever label the row shows, so the caller must decide what that
        // means from its own mic state.
        roomMicDialogBinding10.tvMic.setOnClickListener(v -> choose("open_mic"));
        RoomMicDialogBinding roomMicDialogBinding11 = this.binding;
        if (roomMicDialogBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomMicDialogBinding11.tvLeaveSeat.setOnClickListener(v -> choose("leave_seat"));
        RoomMicDialogBinding roomMicDialogBinding12 = this.binding;
        if (roomMicDialogBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Cancel closes the sheet without calling onResult.
        roomMicDialogBinding12.tvCancel.setOnClickListener(v -> dismiss());
        // The countdown row (shown for admins) keeps no click yet: its first-commit helper,
        // CountDownClickListener, is in no file.
        RoomMicDialogBinding roomMicDialogBinding14 = this.binding;
        if (roomMicDialogBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Action 1 of GameStateClickListener launches the recount coroutine on this dialog's
        // lifecycle scope; the listener is set even when the row is hidden.
        roomMicDialogBinding14.tvRecount.setOnClickListener(new GameStateClickListener(this, 1));
    }

    /**
     * Tells the caller the chosen action ("open_mic": switch the microphone, "leave_seat") and
     * closes the sheet. The shared click helpers of the first commit (SwitchClickListener,
     * MicActionClickListener, MicCloseClickListener) wait for their other owners.
     */
    private void choose(String action) {
        // A null callback is allowed, and the sheet is still dismissed.
        if (onResult != null) {
            onResult.invoke(action);
        }
        dismiss();
    }

    /**
     * The full constructor stores every value as given; all other setup waits for the fragment
     * lifecycle.
     */
    public MicControlDialog(RoomInfoBean roomInfoBean, int i, int i2, boolean z2, Function1<? super String, Unit> function1) {
        this.roomInfo = roomInfoBean;
        this.state = i;
        this.position = i2;
        this.showRecount = z2;
        this.onResult = function1;
    }
}
