/*
 * Bottom sheet listing a room's orders page by page, with the adapter and page counter shared with
 * helper classes. reloadOrders empties the list, resets page to 1 and launches LoadOrdersAction.
 * The load-more listener raises page and launches it again. A row click stores a confirm dialog in
 * commonDialog, which DismissAndReloadAction later closes before calling reloadOrders. Each
 * LoadOrdersAction launched here runs in this fragment's lifecycle scope.
 */
package ui.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.click.CommonDialog;
import app.ui.level.ClickHandler;
import app.room.dialog.RoomCommonRepository;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.OrderListBean;
import com.star.cosmo.room.bean.RoomInfoBean;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import room.adapter.OrderListAdapter;

import room.databinding.OrderListDialogBinding;

import symeili.top.aowu.R;
import toast.ToastUtils;

public final class OrderListDialogFragment extends BottomSheetDialogFragment {
    public static final int $stable = 0;
    public static final int DEFAULT_STYLE = 0;
    public OrderListDialogBinding binding;
    /**
     * Stays null until a row whose status is not 2 is clicked.
     */
    public CommonDialog commonDialog;
    public RoomCommonRepository loadingDialog;
    /**
     * One adapter lives as long as the fragment; reloads clear its data list in place rather than
     * replacing it.
     */
    public final OrderListAdapter adapter = new OrderListAdapter(new ArrayList());
    /**
     * Page numbers start at 1. reloadOrders resets to 1, and the load-more listener adds one
     * before each further request, so a first load-more asks for page 2.
     */
    public int page = 1;
    public final RoomInfoBean room;

    public OrderListDialogFragment(RoomInfoBean roomInfoBean) {
        this.room = roomInfoBean;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.loadingDialog = new RoomCommonRepository(requireContext);
        // Style 0 is STYLE_NORMAL. The transparent bottom sheet theme is set here, before the
        // dialog is built.
        setStyle(0, R.style.room_transparent_AppBottomSheet);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = OrderListDialogBinding.inflate(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }

    public final void onStart() {
        super.onStart();
    }

    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        OrderListDialogBinding orderListDialogBinding = this.binding;
        if (orderListDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Places a new order; the list reloads once it is placed.
        orderListDialogBinding.ivClose.setOnClickListener(new ClickHandler(this, 6));
        OrderListDialogBinding orderListDialogBinding2 = this.binding;
        if (orderListDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = orderListDialogBinding2.rvList;
        OrderListAdapter orderListAdapter = this.adapter;
        // The adapter is attached and its item click set before the first load, so rows show and
        // respond as soon as data arrives.
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new OrderListListener(this));
        // The first page is requested before the load-more listener is registered.
        reloadOrders();
        // The page is advanced before the request, so the next page is fetched.
        orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new DeferredActionRunnable(this, 0));
    }

    public final void reloadOrders() {
        // Clearing and notifying first empties the view at once, so rows from an earlier load do
        // not mix with the new page 1.
        this.adapter.getData().clear();
        this.adapter.notifyDataSetChanged();
        this.page = 1;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOrdersAction(this, this.room.getRoom_id(), null));
    }
}
