/*
 * Shows a raffle's outcome as a dialog: the gifts won fill a grid, the total diamond value is
 * shown as text, and the close and confirm buttons get their listeners. The binding is inflated in
 * onCreateView and used in onViewCreated, and the dismiss callback fires from onDestroy.
 */
package app.ui.click;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import room.adapter.BoxObtainAdapter;
import ui.binding.RaffleBinding;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.room.bean.RaffleBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;
import util.DensityUtil;
import app.relationship.WindowUtils;
import app.click.ConfirmClickListener;

import java.util.ArrayList;
import java.util.Collection;

public final class RaffleResultDialog extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Set in onCreateView; each read in onViewCreated checks it and throws
     * UninitializedPropertyAccessException naming binding if it is still null.
     */
    public RaffleBinding binding;
    public final RaffleBean raffle;
    /**
     * Optional; it is invoked with true whenever the fragment is destroyed, whether a button
     * closed it or something else did.
     */
    public final Function1<Boolean, Unit> onDismiss;

    public RaffleResultDialog(RaffleBean raffleBean, RaffleDismissCallback callback) {
        this.raffle = raffleBean;
        this.onDismiss = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, requested before the dialog gets its content
            // so it has no title bar.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setWindowBackground(0, window);
            }
        }
        this.binding = RaffleBinding.inflate(layoutInflater, viewGroup, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Function1<Boolean, Unit> function1 = this.onDismiss;
        if (function1 != null) {
            // Runs after super.onDestroy, so the fragment is already torn down when the caller
            // reacts.
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RaffleBean raffle = this.raffle;
        // A null gift list becomes an empty one, and the items are copied into a new list, so the
        // adapter does not share the bean's list.
        ArrayList list = new ArrayList<Object>(raffle.getGift_list() != null ? raffle.getGift_list() : new ArrayList<>());
        BoxObtainAdapter raffleAdapter = new BoxObtainAdapter(list);
        RaffleBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The spacing decoration is built from 3 and two 19 dp values, converted to pixels.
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
        RaffleBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The shared listeners' kind 0 (FragmentClickListener) waits for its other owners: closing, here.
        binding4.closeButton.setOnClickListener(new ActivityClickListener(this, 0));
        RaffleBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The confirm button uses a listener of another class, also with kind 0 and this dialog as
        // its target.
        binding5.confirmButton.setOnClickListener(new ConfirmClickListener(this, 0));
        RaffleBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example, a diamond value of 520 gives "总价值:520钻石" (total value: 520 diamonds).
        String text = "总价值:" + raffle.getDiamond() + "钻石";
        binding6.totalValue.setText(text);
    }
}
