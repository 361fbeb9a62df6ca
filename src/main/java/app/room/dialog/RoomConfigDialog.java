/*
 * Bottom sheet of voice room settings driven by a RoomInfoBean. onCreate sets the style and builds
 * a RoomCommonRepository, and onCreateView inflates and stores the binding. onViewCreated starts a
 * RoomInfoCoroutine, then sets each entry's icon and visibility from the gift effect flag, the
 * room's service type, model type, seat layout, PK permission and owner status, and finally
 * attaches a click listener to each entry. requestMode is the shared path that SwitchModeLambda
 * and PkModeSelectLambda use to start a RequestModeCoroutine in this dialog's lifecycle scope.
 * onModeChanged is read by ModeChoiceCallback.
 */
package app.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gift.RoomManager;
import pe.ViewUtils;
import symeili.top.aowu.R;
import kotlin.Unit;

public final class RoomConfigDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView; each access in onViewCreated checks it and throws the
     * uninitialized-property exception when it is null.
     */
    public rh.VoiceRoomConfigBinding binding;
    /**
     * May be null; each check below treats a null room as not matching. A null room therefore
     * shows the background and mic count entries, labels the PK entry for PK mode, and hides the
     * PK entry.
     */
    public RoomInfoBean roomInfo;
    /**
     * Read by ModeSwitchDoneLambda, which dismisses it after a successful switch and throws if it
     * was never assigned.
     */
    public PkModelSwitchDialog roomDialog;
    public Function1<? super Integer, Unit> onTypeSelected;
    public Function1<? super Integer, Unit> onSlotSelected;
    public Function1<? super String, Unit> onNameSelected;
    /**
     * Called by ModeChoiceCallback with 2 for apply mode and 1 for free mode; if it is left null,
     * that call is skipped.
     */
    public Function1<? super Integer, Unit> onModeChanged;
    public app.click.CommonDialog timePicker;
    /**
     * Created in onCreate from the fragment's context, so it is still null before onCreate runs.
     */
    public RoomCommonRepository emojiLoader;

    /**
     * Only the constructor sets it, always to false, so the !locked visibility calls below show
     * their views.
     */
    public final boolean locked;

    public RoomConfigDialog(RoomInfoBean roomInfoBean) {
        this.locked = false;
        this.roomInfo = roomInfoBean;
    }

    // Launches the mode change for the current room; the room id falls back to 0 without room info.
    public static final void requestMode(RoomConfigDialog roomConfigDialog, int mode, int firstValue, int secondValue, Function1 onResult) {
        RoomInfoBean roomInfoBean = roomConfigDialog.roomInfo;
        int roomId = roomInfoBean != null ? roomInfoBean.getRoom_id() : 0;
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed. requestMode returns at once without waiting, and onResult is
        // handed to the coroutine. SwitchModeLambda calls it with mode 1 and values 0, 0;
        // PkModeSelectLambda calls it with mode 2 and two picked values.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(roomConfigDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestModeCoroutine(roomConfigDialog, roomId, mode, firstValue, secondValue, onResult, null));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle is applied here because DialogFragment only reads the style when the dialog is
        // created.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws IllegalStateException when the fragment is not attached; by
        // onCreate it is attached.
        this.emojiLoader = new RoomCommonRepository(requireContext);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false; the fragment framework attaches the returned root view.
        rh.VoiceRoomConfigBinding inflate = rh.VoiceRoomConfigBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Computed once below from model_type and used both for the PK entry's label and icon and
        // for PkModeClickListener.
        boolean partyMode;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The room info coroutine is launched without waiting, so everything below uses roomInfo
        // as it is held when the view is created.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomInfoCoroutine(this, null));
        rh.VoiceRoomConfigBinding vr = this.binding;
        if (vr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CounterClickListener counterListener = new CounterClickListener();
        TextView vr2 = vr.tvRoomBg;
        vr2.setOnClickListener(counterListener);
        rh.VoiceRoomConfigBinding vr3 = this.binding;
        if (vr3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr4 = vr3.tvMessage;
        app.message.ui.MessageClickListener messageListener = new app.message.ui.MessageClickListener(this, 2);
        vr4.setOnClickListener(messageListener);
        RoomManager.SingletonHolder holder = RoomManager.holder;
        holder.getInstance();
        // getInstance is called first and its result is discarded; the static flag then picks the
        // enabled or disabled live effect icon. Only the top drawable is set, and the three zeros
        // leave left, right and bottom empty.
        if (RoomManager.isGiftEffectEnabled()) {
            rh.VoiceRoomConfigBinding vr5 = this.binding;
            if (vr5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            vr5.tvLiveEffect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.room_live_effect_icon_img, 0, 0);
        } else {
            rh.VoiceRoomConfigBinding vr6 = this.binding;
            if (vr6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            vr6.tvLiveEffect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.room_live_effect_icon_disable, 0, 0);
        }
        RoomInfoBean roomInfo = this.roomInfo;
        // Service type 1 hides only the mic count entry and leaves the background entry as the
        // layout set it. Any other type, or no room info, shows both the background and mic count
        // entries because locked is false.
        if (roomInfo != null && roomInfo.getService_type() == 1) {
            rh.VoiceRoomConfigBinding vr7 = this.binding;
            if (vr7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvRoomMicCount = vr7.tvRoomMicCount;
            // A null view in the binding throws NullPointerException here before setVisible is
            // reached.
            Intrinsics.checkNotNullExpressionValue(tvRoomMicCount, "binding.tvRoomMicCount");
            ViewUtils.setVisible(tvRoomMicCount, false);
        } else {
            rh.VoiceRoomConfigBinding vr8 = this.binding;
            if (vr8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvRoomBg = vr8.tvRoomBg;
            Intrinsics.checkNotNullExpressionValue(tvRoomBg, "binding.tvRoomBg");
            ViewUtils.setVisible(tvRoomBg, !this.locked);
            rh.VoiceRoomConfigBinding vr9 = this.binding;
            if (vr9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvRoomMicCount2 = vr9.tvRoomMicCount;
            Intrinsics.checkNotNullExpressionValue(tvRoomMicCount2, "binding.tvRoomMicCount");
            ViewUtils.setVisible(tvRoomMicCount2, !this.locked);
        }
        RoomInfoBean roomInfo2 = this.roomInfo;
        // model_type 2 means party mode; any other value, or a null room, means PK mode.
        if (roomInfo2 != null && roomInfo2.getModel_type() == 2) {
            partyMode = true;
        } else {
            partyMode = false;
        }
        if (partyMode) {
            rh.VoiceRoomConfigBinding vr10 = this.binding;
            if (vr10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This block runs after the service type block, so in party mode its hiding of the
            // background and mic count entries wins over the earlier show.
            vr10.tvRoomPk.setText("派对模式");
            rh.VoiceRoomConfigBinding vr11 = this.binding;
            if (vr11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            vr11.tvRoomPk.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.room_normal_icon_img, 0, 0);
            rh.VoiceRoomConfigBinding vr12 = this.binding;
            if (vr12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvRoomBg2 = vr12.tvRoomBg;
            Intrinsics.checkNotNullExpressionValue(tvRoomBg2, "binding.tvRoomBg");
            ViewUtils.setVisible(tvRoomBg2, false);
            rh.VoiceRoomConfigBinding vr13 = this.binding;
            if (vr13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvRoomMicCount3 = vr13.tvRoomMicCount;
            Intrinsics.checkNotNullExpressionValue(tvRoomMicCount3, "binding.tvRoomMicCount");
            ViewUtils.setVisible(tvRoomMicCount3, false);
        } else {
            rh.VoiceRoomConfigBinding vr14 = this.binding;
            if (vr14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In PK mode the background and mic count visibility set by the service type block is
            // left as it was.
            vr14.tvRoomPk.setText("PK模式");
            rh.VoiceRoomConfigBinding vr15 = this.binding;
            if (vr15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            vr15.tvRoomPk.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.room_pk_icon_img, 0, 0);
        }
        RoomInfoBean roomInfo3 = this.roomInfo;
        // The relation entry is made visible only for service type 2 with seat layout 4; in every
        // other case no call is made, so it keeps the visibility from the layout.
        if (roomInfo3 != null && roomInfo3.getService_type() == 2) {
            RoomInfoBean roomInfo4 = this.roomInfo;
            if (roomInfo4 != null && roomInfo4.getSeat_layout_type() == 4) {
                rh.VoiceRoomConfigBinding vr16 = this.binding;
                if (vr16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvRelation = vr16.tvRelation;
                Intrinsics.checkNotNullExpressionValue(tvRelation, "binding.tvRelation");
                ViewUtils.setVisible(tvRelation, true);
            }
        }
        rh.VoiceRoomConfigBinding vr17 = this.binding;
        if (vr17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvRoomPk = vr17.tvRoomPk;
        Intrinsics.checkNotNullExpressionValue(tvRoomPk, "binding.tvRoomPk");
        // roomInfo is read once into roomInfoBean, and that value is used for both PK visibility
        // calls.
        RoomInfoBean roomInfoBean = this.roomInfo;
        // This visibility is set again two statements later together with the owner check.
        ViewUtils.setVisible(tvRoomPk, roomInfoBean != null && roomInfoBean.is_can_pk());
        rh.VoiceRoomConfigBinding vr18 = this.binding;
        if (vr18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvRoomPk2 = vr18.tvRoomPk;
        Intrinsics.checkNotNullExpressionValue(tvRoomPk2, "binding.tvRoomPk");
        // Only room owners see the PK entry, and only when is_can_pk is true.
        ViewUtils.setVisible(tvRoomPk2, roomInfoBean != null && roomInfoBean.is_can_pk() && holder.getInstance().isSelfOwner());
        rh.VoiceRoomConfigBinding vr20 = this.binding;
        if (vr20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr21 = vr20.tvDialogAction;
        app.message.ui.DialogActionClickListener actionListener = new app.message.ui.DialogActionClickListener(this, 2);
        vr21.setOnClickListener(actionListener);
        rh.VoiceRoomConfigBinding vr22 = this.binding;
        if (vr22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr23 = vr22.tvInput;
        app.message.ui.InputClickListener inputListener = new app.message.ui.InputClickListener(this, 3);
        vr23.setOnClickListener(inputListener);
        rh.VoiceRoomConfigBinding vr24 = this.binding;
        if (vr24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr25 = vr24.tvRoomClick;
        app.message.ui.RoomClickListener roomListener = new app.message.ui.RoomClickListener(this, 2);
        vr25.setOnClickListener(roomListener);
        rh.VoiceRoomConfigBinding vr26 = this.binding;
        if (vr26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView vr27 = vr26.tvRoomBg;
        app.message.ui.NavClickListener navListener = new app.message.ui.NavClickListener(this, 3);
        vr27.setOnClickListener(navListener);
        rh.VoiceRoomConfigBinding vr28 = this.binding;
        if (vr28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr29 = vr28.tvAction;
        app.message.ui.ActionClickListener actionListener2 = new app.message.ui.ActionClickListener(this, 3);
        vr29.setOnClickListener(actionListener2);
        rh.VoiceRoomConfigBinding vr30 = this.binding;
        if (vr30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView vr31 = vr30.tvRelation;
        room.create.ActionClickListener actionListener3 = new room.create.ActionClickListener(this, 2);
        vr31.setOnClickListener(actionListener3);
        rh.VoiceRoomConfigBinding vr32 = this.binding;
        if (vr32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr33 = vr32.tvMessageAction;
        app.message.ui.MessageActionClickListener messageActionListener = new app.message.ui.MessageActionClickListener(this, 5);
        vr33.setOnClickListener(messageActionListener);
        rh.VoiceRoomConfigBinding vr34 = this.binding;
        if (vr34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr35 = vr34.tvGeneral;
        app.click.GeneralClickListener generalListener = new app.click.GeneralClickListener(this, 4);
        vr35.setOnClickListener(generalListener);
        rh.VoiceRoomConfigBinding vr36 = this.binding;
        if (vr36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView vr37 = vr36.tvRoomMicCount;
        ViewClickListener viewClickListener = new ViewClickListener(this, 0);
        vr37.setOnClickListener(viewClickListener);
        rh.VoiceRoomConfigBinding vr38 = this.binding;
        if (vr38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView vr39 = vr38.tvLiveEffect;
        gh.RoomSettingClickListener roomSettingListener = new gh.RoomSettingClickListener(this, 2);
        vr39.setOnClickListener(roomSettingListener);
        rh.VoiceRoomConfigBinding vr40 = this.binding;
        if (vr40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr41 = vr40.tvSetting;
        app.settings.ActionClickListener actionListener4 = new app.settings.ActionClickListener(this, 1);
        vr41.setOnClickListener(actionListener4);
        rh.VoiceRoomConfigBinding vr42 = this.binding;
        if (vr42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vr43 = vr42.tvSettings;
        SettingsClickListener settingsListener = new SettingsClickListener(this, 0);
        vr43.setOnClickListener(settingsListener);
        rh.VoiceRoomConfigBinding vr44 = this.binding;
        if (vr44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView vr45 = vr44.tvRoomPk;
        // partyMode is passed by value when the view is created; a later change to roomInfo does
        // not change what this listener holds.
        PkModeClickListener pkModeListener = new PkModeClickListener(partyMode, this);
        vr45.setOnClickListener(pkModeListener);
    }
}
