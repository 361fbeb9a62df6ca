/*
 * Bottom sheet that offers to switch a room between PK and party mode, built from the room's
 * current RoomInfoBean. onViewCreated labels the action from model_type: a room of type 2 is
 * offered the party-mode switch, and any other type the PK-mode switch. The cancel and confirm
 * views get separate click listeners that receive this dialog. The onClose callback is stored from
 * the constructor.
 */
package app.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import app.ui.click.ActionClickListener;
import app.di.RetrofitProvider;
import app.room.api.RoomApi;
import dagger.hilt.android.EntryPointAccessors;
import databinding.RoomDialogPkModelSwitchBinding;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.room.rank.RankClickListener;
import symeili.top.aowu.R;

public final class PkModelSwitchDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_MODE = 0;
    public RoomDialogPkModelSwitchBinding binding;
    public final RoomInfoBean roomInfo;
    public final Function0<Unit> onClose;

    public PkModelSwitchDialog(RoomInfoBean roomInfoBean, Function0<Unit> function0) {
        this.roomInfo = roomInfoBean;
        this.onClose = function0;
        LazyKt.lazy(new PkModelSwitchInitializer(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.room_emoji_AppBottomSheet);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Builds a RoomApi from the application's Hilt-provided Retrofit instance. requireContext
        // throws if the fragment is not attached.
        RoomApi roomApi = EntryPointAccessors.fromApplication(context, RetrofitProvider.class).getRetrofit().create(RoomApi.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RoomDialogPkModelSwitchBinding inflate = RoomDialogPkModelSwitchBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RoomDialogPkModelSwitchBinding roomDialogPkModelSwitchBinding = null;
        // Type 2 shows the party-mode label; every other value, including 0, shows the PK-mode
        // label.
        if (this.roomInfo.getModel_type() == 2) {
            RoomDialogPkModelSwitchBinding roomDialogPkModelSwitchBinding2 = this.binding;
            if (roomDialogPkModelSwitchBinding2 == null) {
                // Throws if onCreateView has not set the binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                roomDialogPkModelSwitchBinding2 = null;
            }
            roomDialogPkModelSwitchBinding2.modeText.setText("切换派对模式");
        } else {
            RoomDialogPkModelSwitchBinding roomDialogPkModelSwitchBinding3 = this.binding;
            if (roomDialogPkModelSwitchBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                roomDialogPkModelSwitchBinding3 = null;
            }
            roomDialogPkModelSwitchBinding3.modeText.setText("切换PK模式");
        }
        RoomDialogPkModelSwitchBinding roomDialogPkModelSwitchBinding4 = this.binding;
        if (roomDialogPkModelSwitchBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomDialogPkModelSwitchBinding4 = null;
        }
        roomDialogPkModelSwitchBinding4.cancelView.setOnClickListener(new ActionClickListener(this, 3));
        RoomDialogPkModelSwitchBinding roomDialogPkModelSwitchBinding5 = this.binding;
        if (roomDialogPkModelSwitchBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            roomDialogPkModelSwitchBinding = roomDialogPkModelSwitchBinding5;
        }
        // Confirm uses a listener from the rank package with argument 2, while cancel uses
        // ActionClickListener with argument 3.
        roomDialogPkModelSwitchBinding.confirmView.setOnClickListener(new RankClickListener(this, 2));
    }
}
