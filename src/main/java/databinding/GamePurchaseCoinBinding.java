/*
 * Inflates the point purchase sheet and looks up its fifteen views once, in the constructor. The
 * root is kept private and reached only through getRoot. Every lookup goes through that root, so
 * with attach true they search the parent's whole subtree.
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
 * Binding of R.layout.room_dialog_game_purchase_coin, the singing game's point purchase sheet: the
 * activity and its goods with their price, the first of the rank, the count and the buy buttons.
 */
public final class GamePurchaseCoinBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; outside code reaches it through getRoot.
     */
    private final View rootView;
    public final TextView activityTitle;
    public final TextView name;
    public final TextView tgTitle;
    public final TextView price;
    public final TextView tvGoodsName;
    public final ImageView ivGoods;
    public final TextView tvGoodsPrice;
    public final ImageView icon1;
    /**
     * The only input field; reading and checking the count typed into it is left to the caller.
     */
    public final EditText etNum;
    public final TextView purchaseCoinNum;
    public final TextView total;
    public final TextView close;
    public final TextView submit1;
    public final TextView btnSubmit;
    public final TextView tvBuy;

    /**
     * A missing ID leaves its field null without an error.
     */
    private GamePurchaseCoinBinding(View rootView) {
        this.rootView = rootView;
        activityTitle = rootView.findViewById(R.id.activity_title);
        name = rootView.findViewById(R.id.name);
        tgTitle = rootView.findViewById(R.id.tg_title);
        price = rootView.findViewById(R.id.price);
        tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
        ivGoods = rootView.findViewById(R.id.iv_goods);
        tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
        icon1 = rootView.findViewById(R.id.icon_1);
        etNum = rootView.findViewById(R.id.et_num);
        purchaseCoinNum = rootView.findViewById(R.id.purchase_coin_num);
        total = rootView.findViewById(R.id.total);
        close = rootView.findViewById(R.id.close);
        submit1 = rootView.findViewById(R.id.submit_1);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
        tvBuy = rootView.findViewById(R.id.tv_buy);
    }

    public static GamePurchaseCoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true the returned view is parent, which then becomes rootView.
        return new GamePurchaseCoinBinding(inflater.inflate(R.layout.room_dialog_game_purchase_coin, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
