package app.ui.click;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import adapter.RaffleAdapter;
import ui.binding.RaffleBinding;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.mine.bean.RaffleBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listener.MultiClickListener;
import symeili.top.aowu.R;
import text.StringConcat;
import util.DensityUtil;
import app.relationship.WindowUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Shows the gift list of one raffle result in a three-column grid, with its total diamond value.
 */
public final class RaffleResultDialog extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    public RaffleBinding binding;
    public final RaffleBean raffle;
    public final Function1<Boolean, Unit> onDismiss;

    /**
     * The callback is stored as given and may be null; onDestroy checks for that.
     */
    public RaffleResultDialog(RaffleBean raffleBean, RaffleDismissCallback callback) {
        this.raffle = raffleBean;
        this.onDismiss = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before the content view
            // is attached, so it runs here ahead of inflation.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.applyStyle(0, window);
            }
        }
        ViewDataBinding inflated = androidx.databinding.c_2.a(layoutInflater, R.layout.mine_dialog_box_obtain, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…obtain, container, false)");
        this.binding = (RaffleBinding) inflated;
        // binding.f is the inflated root view that becomes this fragment's view.
        View view = binding.f;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Function1<Boolean, Unit> function1 = this.onDismiss;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RaffleBean raffle = this.raffle;
        // The adapter gets a new ArrayList built from the bean's gift list rather than that list
        // itself.
        ArrayList list = wl.m_2.D((Collection) raffle.getGift_list());
        RaffleAdapter raffleAdapter = new RaffleAdapter(list);
        RaffleBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Three columns with 19dp spacing both ways and no edge flag; changing the column count
        // here also changes how many gifts fit per row.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, DensityUtil.dp2px(19.0f), DensityUtil.dp2px(19.0f), 0);
        binding1.recyclerView.addItemDecoration(decoration);
        RaffleBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.recyclerView.setAdapter(raffleAdapter);
        RaffleBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.recyclerView.setOnClickListener(new MultiClickListener(1));
        RaffleBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.closeButton.setOnClickListener(new CloseClickListener(this, 0));
        RaffleBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.confirmButton.setOnClickListener(new ConfirmClickListener(this, 0));
        RaffleBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Label text such as "总价值:" + 1200 + "钻石" for a diamond value of 1200.
        String text = StringConcat.concat("总价值:", raffle.getDiamond(), "钻石");
        binding6.totalValue.setText(text);
    }
}
