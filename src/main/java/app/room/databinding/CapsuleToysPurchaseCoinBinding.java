/*
 * Holds the coin purchase sheet's views, found once by id, so the sheet's code can fill the goods
 * and price, read the count and handle the buttons. Creation goes through inflate, and the fields
 * stay fixed for the life of the binding.
 */
package app.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/**
 * Binding of R.layout.room_capsule_toys_purchase_coin, the lucky-coin purchase sheet: the goods,
 * the count (typed, or stepped with the minus and plus buttons), the total and the buttons.
 */
public final class CapsuleToysPurchaseCoinBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivGoods;
    public final ImageView ivAvatar;
    public final TextView tvGoodsName;
    public final TextView tvPrice;
    /**
     * The typed count; countText refers to this same EditText, so text set or read through either
     * name is the same text.
     */
    public final EditText etCount;
    /** The count field under the name the sheet's click listeners read. */
    public final EditText countText;
    public final TextView tvCount;
    public final TextView tvTotal;
    public final TextView btnClose;
    public final TextView btnConfirm;
    public final TextView btnSubmit;
    public final TextView btnPay;
    public final TextView btnCancel;

    /**
     * Lookups run one after another by id; an id missing from the layout gives a null field.
     */
    private CapsuleToysPurchaseCoinBinding(View rootView) {
        this.rootView = rootView;
        ivGoods = rootView.findViewById(R.id.iv_goods);
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
        tvPrice = rootView.findViewById(R.id.tv_price);
        etCount = rootView.findViewById(R.id.et_count);
        countText = etCount;
        tvCount = rootView.findViewById(R.id.tv_count);
        tvTotal = rootView.findViewById(R.id.tv_total);
        btnClose = rootView.findViewById(R.id.btn_close);
        btnConfirm = rootView.findViewById(R.id.btn_confirm);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
        btnPay = rootView.findViewById(R.id.btn_pay);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
    }

    /**
     * With attach true, LayoutInflater returns parent rather than the sheet's own root, so
     * rootView and getRoot are then the parent; the lookups still reach the sheet's views as its
     * descendants.
     */
    public static CapsuleToysPurchaseCoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CapsuleToysPurchaseCoinBinding(inflater.inflate(R.layout.room_capsule_toys_purchase_coin, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
