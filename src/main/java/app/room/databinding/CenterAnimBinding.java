/*
 * Collects the singing game's point-box views, each found once by id in the constructor, for the
 * code that runs the game sheet. The countdown is split into hour, minute and second fields, the
 * leaderboard into three parallel rows numbered 1 to 3, with the cost fields and buttons
 * alongside. Several fields are typed as AnimView so callers can drive animation playback on them
 * directly; the rest are plain views, images or text. Callers build it with inflate and show
 * getRoot.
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

/**
 * Binding of R.layout.room_dialog_game_singing, the singing game's point box: the countdown, prize
 * pool and top three, the cost of opening 1, 10 or 100 boxes, the mode and switches.
 */
public final class CenterAnimBinding implements ViewBinding {
    private final View rootView;
    /**
     * Declared as an AnimView, like ivBg, so both can play animation files rather than hold text
     * or a fixed image.
     */
    public final AnimView tvGetBox;
    public final AnimView ivBg;
    public final View rlGameStand;
    public final View tveEndReacharge;
    public final View rlIng;
    public final TextView tvHour;
    public final TextView tvMinute;
    public final TextView tvSecond;
    public final TextView tvAmount;
    public final TextView tvTime;
    /**
     * Rank row 1; rows 2 and 3 repeat the same four fields (user name, head image, award text,
     * recharge text), so the top three are filled field by field per row.
     */
    public final TextView tvUser1;
    public final ImageView ivHead1;
    public final TextView tvAward1;
    public final TextView tvReacharge1;
    public final TextView tvUser2;
    public final ImageView ivHead2;
    public final TextView tvAward2;
    public final TextView tvReacharge2;
    public final TextView tvUser3;
    public final ImageView ivHead3;
    public final TextView tvAward3;
    public final TextView tvReacharge3;
    public final View list;
    public final View llRank3;
    public final View view;
    public final View view2;
    /**
     * Both switches are ImageViews, not switch widgets, so any on or off state has to be kept by
     * the code that sets their images.
     */
    public final ImageView swRank;
    public final ImageView swAnim;
    /** The user's points in the game (GameScoreCoroutine). */
    public final TextView tvScore;
    public final TextView tvCostOne;
    public final TextView tvCostTen;
    public final TextView tvCostHundred;
    public final TextView btnActivity;
    public final TextView btnNavigation;
    public final TextView btnDispatch;
    public final TextView btnGameState;
    public final TextView btnModeSwitch;
    public final TextView btnRank;
    public final TextView btnMultiAction;
    public final TextView btnMixedAction;
    /** The opening animation (ivAnim) over the center image and the advanced mode's default animation. */
    public final View animView;
    /**
     * animView is typed as a plain View, so code can only show, hide or place it; playback goes
     * through ivAnim and ivDefaultAnim.
     */
    public final AnimView ivAnim;
    public final ImageView ivCenter;
    public final AnimView ivDefaultAnim;

    /**
     * tvScore is looked up third, out of its declaration order; the order has no effect because
     * each lookup is independent and every field is final, assigned exactly once.
     */
    private CenterAnimBinding(View rootView) {
        this.rootView = rootView;
        tvGetBox = rootView.findViewById(R.id.tv_get_box);
        ivBg = rootView.findViewById(R.id.iv_bg);
        tvScore = rootView.findViewById(R.id.tv_score);
        rlGameStand = rootView.findViewById(R.id.rl_game_stand);
        tveEndReacharge = rootView.findViewById(R.id.tve_end_reacharge);
        rlIng = rootView.findViewById(R.id.rl_ing);
        tvHour = rootView.findViewById(R.id.tv_hour);
        tvMinute = rootView.findViewById(R.id.tv_minute);
        tvSecond = rootView.findViewById(R.id.tv_second);
        tvAmount = rootView.findViewById(R.id.tv_amount);
        tvTime = rootView.findViewById(R.id.tv_time);
        tvUser1 = rootView.findViewById(R.id.tv_user1);
        ivHead1 = rootView.findViewById(R.id.iv_head1);
        tvAward1 = rootView.findViewById(R.id.tv_award1);
        tvReacharge1 = rootView.findViewById(R.id.tv_reacharge1);
        tvUser2 = rootView.findViewById(R.id.tv_user2);
        ivHead2 = rootView.findViewById(R.id.iv_head2);
        tvAward2 = rootView.findViewById(R.id.tv_award2);
        tvReacharge2 = rootView.findViewById(R.id.tv_reacharge2);
        tvUser3 = rootView.findViewById(R.id.tv_user3);
        ivHead3 = rootView.findViewById(R.id.iv_head3);
        tvAward3 = rootView.findViewById(R.id.tv_award3);
        tvReacharge3 = rootView.findViewById(R.id.tv_reacharge3);
        list = rootView.findViewById(R.id.list);
        llRank3 = rootView.findViewById(R.id.ll_rank3);
        view = rootView.findViewById(R.id.view);
        view2 = rootView.findViewById(R.id.view2);
        swRank = rootView.findViewById(R.id.sw_rank);
        swAnim = rootView.findViewById(R.id.sw_anim);
        tvCostOne = rootView.findViewById(R.id.tv_cost_one);
        tvCostTen = rootView.findViewById(R.id.tv_cost_ten);
        tvCostHundred = rootView.findViewById(R.id.tv_cost_hundred);
        btnActivity = rootView.findViewById(R.id.btn_activity);
        btnNavigation = rootView.findViewById(R.id.btn_navigation);
        btnDispatch = rootView.findViewById(R.id.btn_dispatch);
        btnGameState = rootView.findViewById(R.id.btn_game_state);
        btnModeSwitch = rootView.findViewById(R.id.btn_mode_switch);
        btnRank = rootView.findViewById(R.id.btn_rank);
        btnMultiAction = rootView.findViewById(R.id.btn_multi_action);
        btnMixedAction = rootView.findViewById(R.id.btn_mixed_action);
        animView = rootView.findViewById(R.id.anim_view);
        ivAnim = rootView.findViewById(R.id.iv_anim);
        ivCenter = rootView.findViewById(R.id.iv_center);
        ivDefaultAnim = rootView.findViewById(R.id.iv_default_anim);
    }

    /**
     * With attach true, LayoutInflater returns parent itself, so getRoot then gives the parent
     * while the lookups still find the box's views among its descendants; with false the caller
     * adds the root.
     */
    public static CenterAnimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CenterAnimBinding(inflater.inflate(R.layout.room_dialog_game_singing, parent, attach));
    }

    /**
     * Returns the view the constructor was given.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
