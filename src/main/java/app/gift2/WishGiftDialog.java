/*
 * Bottom sheet fragment that sets up its repository and style in onCreate and inflates its binding
 * in onCreateView. onViewCreated wires the confirm and cancel buttons, attaches an initially empty
 * WishGiftAdapter, and starts LoadGiftsCoroutine. Each of these is given this fragment, and the
 * fragment lifecycle order guarantees that presenter and binding are already set by then.
 */
package app.gift2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.click.CancelClickListener;
import app.click.ConfirmClickListener;
import app.room.dialog.RoomCommonRepository;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.GiftListBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import room.adapter.WishGiftAdapter;
import room.create.GiftSelectListener;
import room.databinding.SelectWishGiftDialogBinding;

import symeili.top.aowu.R;

public final class WishGiftDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Null until onCreate runs; it needs requireContext, which throws before the fragment is
     * attached, so it cannot be built in the constructor.
     */
    public RoomCommonRepository presenter;
    /**
     * The constructor's listener, held as a one-argument function taking a gift item.
     */
    public final Function1<? super GiftListBean.GiftListBeanItem, Unit> onGiftSelected;
    public SelectWishGiftDialogBinding binding;
    public GiftListBean.GiftListBeanItem selectedGift;
    public WishGiftAdapter adapter;

    static {
        DEFAULT_VALUE = 0;
    }

    public WishGiftDialog(GiftSelectListener listener) {
        this.onGiftSelected = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RoomCommonRepository(requireContext());
        // Done here because setStyle only takes effect when called before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return super.onCreateDialog(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 膨胀布局
        binding = SelectWishGiftDialogBinding.inflate(inflater, container);
        return binding.f;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置确认按钮点击事件
        binding.confirmButton.setOnClickListener(new ConfirmClickListener(this, 1));

        // 设置取消按钮点击事件
        binding.cancelButton.setOnClickListener(new CancelClickListener(this, 1));

        // 设置 RecyclerView 的适配器和数据
        adapter = new WishGiftAdapter(new ArrayList<>());
        binding.rvList.setAdapter(adapter);
        // The click listener is set before the load is launched. The load uses the fragment's
        // lifecycle scope, so it is cancelled when the fragment is destroyed, not when only its
        // view is.
        adapter.setOnItemClickListener(new GiftItemClickListener(this));
        // 加载礼物数据
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadGiftsCoroutine(this, null));

    }

}
