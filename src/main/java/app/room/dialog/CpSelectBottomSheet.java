/*
 * Bottom sheet that lists the CP configuration items from cpList in a CpRelationAdapter and routes
 * item clicks through a CpItemClickListener built with this sheet. onCreateView inflates the
 * binding and onViewCreated fills the list, so the binding must exist before the adapter is
 * attached. onItemSelected holds the MicRelationCpSelector passed in by the caller.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.CpConfBean;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rh.RoomRelationSelectPopupBinding;

import room.adapter.CpRelationAdapter;

import app.settings.CpItemClickListener;

import symeili.top.aowu.R;

import kotlin.Unit;

public final class CpSelectBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public RoomRelationSelectPopupBinding binding;
    public final List<CpConfBean.CpConfBeanItem> cpList;
    public final Function1<? super CpConfBean.CpConfBeanItem, Unit> onItemSelected;

    public CpSelectBottomSheet(List<CpConfBean.CpConfBeanItem> list, MicRelationDialog.MicRelationCpSelector micRelationCpSelector) {
        this.cpList = list;
        this.onItemSelected = micRelationCpSelector;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes the sheet's look.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = RoomRelationSelectPopupBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter gets its own copy of cpList, so adding or removing items through the adapter
        // leaves the caller's list untouched; the item objects themselves are shared.
        BaseQuickAdapter<CpConfBean.CpConfBeanItem, BaseViewHolder> cpRelationAdapter = new CpRelationAdapter(new ArrayList<>(this.cpList));
        RoomRelationSelectPopupBinding roomRelationSelectPopupBinding = this.binding;
        if (roomRelationSelectPopupBinding != null) {
            roomRelationSelectPopupBinding.recyclerView.setAdapter(cpRelationAdapter);
            // The listener is given the sheet itself, not onItemSelected directly.
            cpRelationAdapter.setOnItemClickListener(new CpItemClickListener(this));
            return;
        }
        // Reached only when binding was never set, and it throws instead of showing an empty
        // sheet.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
