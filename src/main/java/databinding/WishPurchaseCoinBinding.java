/*
 * Wraps the wish coin purchase sheet's layout: the goods picture, price, quantity field with its
 * minus and plus controls, total, and buy and submit actions. inflate forwards the caller's parent
 * and attach flag to the inflater. The constructor resolves each control by id once. No listener
 * or value is set here, so quantity and total handling belong to whoever holds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_wish_purchase_coin, the wish coin purchase sheet. */
public final class WishPurchaseCoinBinding implements ViewBinding {
    /**
     * rootView is private, unlike the other fields, so it is reachable only through getRoot.
     */
    private final View rootView;
    public final View layoutContent;
    public final ImageView ivGoods;
    /**
     * ivClose, ivMinus and ivPlus are declared as TextView, so the layout must put text views
     * under these ids or the assignment throws ClassCastException.
     */
    public final TextView ivClose;
    public final TextView tvPrice;
    public final TextView ivMinus;
    public final EditText etNum;
    public final TextView ivPlus;
    public final TextView tvTotal;
    public final TextView tvBuy;
    public final TextView tvSubmit;

    private WishPurchaseCoinBinding(View rootView) {
        this.rootView = rootView;
        layoutContent = rootView.findViewById(R.id.layout_content);
        ivGoods = rootView.findViewById(R.id.iv_goods);
        ivClose = rootView.findViewById(R.id.iv_close);
        tvPrice = rootView.findViewById(R.id.tv_price);
        ivMinus = rootView.findViewById(R.id.iv_minus);
        etNum = rootView.findViewById(R.id.et_num);
        ivPlus = rootView.findViewById(R.id.iv_plus);
        tvTotal = rootView.findViewById(R.id.tv_total);
        tvBuy = rootView.findViewById(R.id.tv_buy);
        tvSubmit = rootView.findViewById(R.id.tv_submit);
    }

    /**
     * When attach is true the inflater returns the parent, and the ids are then searched from the
     * parent downward.
     */
    public static WishPurchaseCoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new WishPurchaseCoinBinding(inflater.inflate(R.layout.room_wish_purchase_coin, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
