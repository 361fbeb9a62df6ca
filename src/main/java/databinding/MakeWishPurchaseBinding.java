/*
 * Wraps the wish-coin purchase sheet's inflated view and finds each control once by id. The count
 * field is reachable under two names, etQuantity and countInput, which hold the same EditText.
 * Text set or listeners added through one name therefore show through the other.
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

/**
 * Binding of R.layout.room_make_a_wish_purchase_layout, the wish-coin purchase sheet: the goods and
 * its price, the count (typed or stepped up), and the buy, recharge and cancel buttons.
 */
public final class MakeWishPurchaseBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivGoods;
    public final TextView tvPrice;
    public final EditText etQuantity;
    /** The count field under the name the wish coins' click listener reads. */
    public final EditText countInput;
    public final TextView tvQuantity1;
    public final TextView tvQuantity2;
    public final TextView btnRandom;
    public final TextView btnReset;
    public final TextView btnSubmit;
    public final TextView btnCancel;
    public final TextView btnRelease;

    private MakeWishPurchaseBinding(View rootView) {
        this.rootView = rootView;
        ivGoods = rootView.findViewById(R.id.iv_goods);
        tvPrice = rootView.findViewById(R.id.tv_price);
        etQuantity = rootView.findViewById(R.id.et_quantity);
        // This aliases the field rather than looking it up again. Both fields point at one view,
        // so a layout without et_quantity leaves both of them null.
        countInput = etQuantity;
        tvQuantity1 = rootView.findViewById(R.id.tv_quantity1);
        tvQuantity2 = rootView.findViewById(R.id.tv_quantity2);
        btnRandom = rootView.findViewById(R.id.btn_random);
        btnReset = rootView.findViewById(R.id.btn_reset);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        btnRelease = rootView.findViewById(R.id.btn_release);
    }

    /**
     * When attach is true and parent is not null, LayoutInflater returns parent rather than the
     * new view. rootView and every lookup then use parent's whole tree.
     */
    public static MakeWishPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new MakeWishPurchaseBinding(inflater.inflate(R.layout.room_make_a_wish_purchase_layout, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
