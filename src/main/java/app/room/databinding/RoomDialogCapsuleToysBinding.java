/*
 * Exposes the capsule-toys draw sheet's views, each found once by id: two animation players for
 * the center, the close image, the winner, prize and rank entries, recharge, two image switches
 * and their label, the lucky-coin count, three draw buttons and three rule lines.
 */
package app.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.qgame.animplayer.AnimView;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_capsule_toys, the capsule-toys draw sheet. */
public final class RoomDialogCapsuleToysBinding implements ViewBinding {
    private final View rootView;
    /**
     * ivCenter and ivCenterMake are both AnimView players, so the center and the layer over it can
     * each play its own animation.
     */
    public final AnimView ivCenter;
    /** Over the center: the opening animation of an animated draw. */
    public final AnimView ivCenterMake;
    public final ImageView ivClose;
    public final TextView tvWinnerList;
    public final TextView tvPrizeList;
    public final TextView tvRank;
    public final TextView tvRecharge;
    public final ImageView swRank;
    public final ImageView swAnim;
    public final TextView tvAnimSwitch;
    public final TextView tvLuckyCoin;
    /**
     * The draw counts 1, 15 and 30 appear only in these field names; nothing in the binding ties a
     * count to a button's click.
     */
    public final TextView btnDrawOne;
    public final TextView btnDrawFifteen;
    public final TextView btnDrawThirty;
    public final TextView tvRule1;
    public final TextView tvRule2;
    public final TextView tvRule3;

    private RoomDialogCapsuleToysBinding(View rootView) {
        this.rootView = rootView;
        ivCenter = rootView.findViewById(R.id.iv_center);
        ivCenterMake = rootView.findViewById(R.id.iv_center_make);
        ivClose = rootView.findViewById(R.id.iv_close);
        tvWinnerList = rootView.findViewById(R.id.tv_winner_list);
        tvPrizeList = rootView.findViewById(R.id.tv_prize_list);
        tvRank = rootView.findViewById(R.id.tv_rank);
        tvRecharge = rootView.findViewById(R.id.tv_recharge);
        swRank = rootView.findViewById(R.id.sw_rank);
        swAnim = rootView.findViewById(R.id.sw_anim);
        tvAnimSwitch = rootView.findViewById(R.id.tv_anim_switch);
        tvLuckyCoin = rootView.findViewById(R.id.tv_lucky_coin);
        btnDrawOne = rootView.findViewById(R.id.btn_draw_one);
        btnDrawFifteen = rootView.findViewById(R.id.btn_draw_fifteen);
        btnDrawThirty = rootView.findViewById(R.id.btn_draw_thirty);
        tvRule1 = rootView.findViewById(R.id.tv_rule1);
        tvRule2 = rootView.findViewById(R.id.tv_rule2);
        tvRule3 = rootView.findViewById(R.id.tv_rule3);
    }

    /**
     * With attach true, inflate returns parent, so getRoot then gives the parent, while the
     * lookups still find the sheet's views inside it.
     */
    public static RoomDialogCapsuleToysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomDialogCapsuleToysBinding(inflater.inflate(R.layout.room_dialog_capsule_toys, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
