package app.gift2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.d0_2;

import app.click.CancelClickListener;
import app.click.ConfirmClickListener;
import app.room.dialog.RoomCommonRepository;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.GiftListBean;

import java.util.ArrayList;

import room.adapter.WishGiftAdapter;
import room.create.GiftSelectListener;
import room.databinding.SelectWishGiftDialogBinding;

import symeili.top.aowu.R;

/**
 * Bottom sheet listing gifts to choose from; keeps the listener given at construction.
 */
public final class WishGiftDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    public RoomCommonRepository presenter;
    public final im.l_2<? super GiftListBean.GiftListBeanItem, vl.p_2> onGiftSelected;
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
        // Built here, not in a field initializer, because requireContext() throws before the
        // fragment is attached.
        presenter = new RoomCommonRepository(requireContext());
        // The style must be set before the dialog is created, and onCreate runs before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return super.onCreateDialog(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 膨胀布局
        binding = (SelectWishGiftDialogBinding) jm.j_2.b(inflater, "inflater", inflater, R.layout.room_select_wish_gift_dialog, container,
                "inflate(inflater, R.layo\u2026dialog, container, false)");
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
        // The adapter starts with an empty list; the load started below supplies the items.
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new GiftItemClickListener(this));
        // 加载礼物数据
        androidx.lifecycle.k_2.g(d0_2.e(this), null, 0, new LoadGiftsCoroutine(this, null), 3);

    }

}
