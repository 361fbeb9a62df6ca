/*
 * Inflates the make-a-wish layout and looks up each view once by id, holding it in a public field
 * for the dialog code. The constructor is private, so inflate is the only way to build a binding.
 * getRoot returns whatever view the inflater gave back.
 */
package app.relationship;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.qgame.animplayer.AnimView;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_game_box, the make-a-wish sheet: keys, the three openings, switches. */
public final class RoomDialogMakeWishBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot.
     */
    private final View rootView;
    public final AnimView ivCenter;
    public final AnimView ivCenterMake;
    public final ImageView ivMakeWish;
    public final TextView ivOpenOne;
    public final TextView ivOpenTwo;
    public final TextView ivOpenThree;
    public final TextView ivPrizePool;
    public final TextView ivGift;
    /**
     * swRank and swAnim are held as plain ImageViews, so any on/off look has to be drawn by the
     * code using them.
     */
    public final ImageView swRank;
    public final ImageView swAnim;
    public final ImageView ivClose;
    public final TextView tvRule;
    public final TextView tvRecord;
    public final TextView ivHelp;
    public final TextView tvKeyCount;
    /** The key count under the name the score loader reads. */
    public final TextView tvScore;

    private RoomDialogMakeWishBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the inflated tree lacks, so a field can be null. A
        // view of another type fails its cast when assigned.
        ivCenter = rootView.findViewById(R.id.iv_center);
        ivCenterMake = rootView.findViewById(R.id.iv_center_make);
        ivMakeWish = rootView.findViewById(R.id.iv_make_wish);
        ivOpenOne = rootView.findViewById(R.id.iv_open_one);
        ivOpenTwo = rootView.findViewById(R.id.iv_open_two);
        ivOpenThree = rootView.findViewById(R.id.iv_open_three);
        ivPrizePool = rootView.findViewById(R.id.iv_prize_pool);
        ivGift = rootView.findViewById(R.id.iv_gift);
        swRank = rootView.findViewById(R.id.sw_rank);
        swAnim = rootView.findViewById(R.id.sw_anim);
        ivClose = rootView.findViewById(R.id.iv_close);
        tvRule = rootView.findViewById(R.id.tv_rule);
        tvRecord = rootView.findViewById(R.id.tv_record);
        ivHelp = rootView.findViewById(R.id.iv_help);
        tvKeyCount = rootView.findViewById(R.id.tv_key_count);
        // Points to the same view object as tvKeyCount, so text set through either field shows in
        // the one view. It must come after the tvKeyCount lookup, or it would copy null.
        tvScore = tvKeyCount;
    }

    public static RoomDialogMakeWishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach goes straight to the inflater. When it is true, the view is added to parent and
        // the inflater returns parent itself. rootView is then parent, and the lookups search its
        // whole tree.
        return new RoomDialogMakeWishBinding(inflater.inflate(R.layout.room_dialog_game_box, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
