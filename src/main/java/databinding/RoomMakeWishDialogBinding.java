/*
 * Inflates the make-a-wish sheet and finds its title, coin count, chosen gift, action buttons and
 * close icon once by id. They are kept in final fields that the sheet's code wires up, while
 * rootView stays private behind getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/**
 * Binding of R.layout.room_make_a_wish_layout, the make-a-wish sheet: the wish coins, the gift
 * wished for, and the buttons to choose it, buy coins and make the wish.
 */
public final class RoomMakeWishDialogBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView scoreText;
    public final TextView tvWishGift;
    public final TextView btnSelectGift;
    public final TextView btnBuy;
    public final TextView btnWish;
    public final ImageView ivClose;

    /**
     * Each field is found from rootView. An id absent from the layout leaves that field null, so a
     * later use throws rather than failing here.
     */
    private RoomMakeWishDialogBinding(View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        scoreText = rootView.findViewById(R.id.score_text);
        tvWishGift = rootView.findViewById(R.id.tv_wish_gift);
        btnSelectGift = rootView.findViewById(R.id.btn_select_gift);
        btnBuy = rootView.findViewById(R.id.btn_buy);
        btnWish = rootView.findViewById(R.id.btn_wish);
        ivClose = rootView.findViewById(R.id.iv_close);
    }

    /**
     * When attach is true and parent is not null, inflate returns parent, so the lookups then
     * search parent's tree.
     */
    public static RoomMakeWishDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomMakeWishDialogBinding(inflater.inflate(R.layout.room_make_a_wish_layout, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
