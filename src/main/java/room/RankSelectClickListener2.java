/*
 * Handles a choice in the rank period popup. It closes the popup, relabels the selector, and
 * reloads the rank list for the fragment's room using the chosen code.
 */
package room;

import com.lxj.xpopup.core.BasePopupView;
import com.star.cosmo.room.ui.rank.RankViewModel;
import com.star.cosmo.room.view.RankSelectAttachPopup;

import databinding.DialogMakeWishPurchaseBinding;

/**
 * 排行榜列表弹窗点击事件
 */
public final class RankSelectClickListener2 implements RankSelectAttachPopup.OnSelectListener {

    public RankSelectClickListener2(RankSelectAttachPopup popup, DialogMakeWishPurchaseBinding mBinding, RankListFragment fragment) {
        this.popup = popup;
        this.mBinding = mBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(int i) {
        BasePopupView view = popup;
        view.dismiss();
        String str_chs = "本月";
        String str_over = "本周";
        String str_do = "昨日";
        String str_to = "上周";
        // The codes map to labels as 2 今日, 3 本周, 4 本月, 5 昨日 and 6 上周. Any other code keeps the
        // current label but still triggers the request below.
        if (i == 5){
            mBinding.tvSelect.setText(str_do);
        }
        else if (i != 6) {
            if (i != 4) {
                if (i != 3) {
                    if (i == 2) {
                        mBinding.tvSelect.setText("今日");
                    }
                } else {
                    mBinding.tvSelect.setText(str_over);
                }
            } else {
                mBinding.tvSelect.setText(str_chs);
            }
        } else {
            mBinding.tvSelect.setText(str_to);
        }
        // 按所选时间段重新请求榜单
        RankViewModel viewModel = (RankViewModel) fragment.viewModel$delegate.getValue();
        // Uses the fragment's public lazy delegates, so it reaches the same ViewModel and room id
        // the fragment uses; the chosen code is passed through unchanged.
        int roomId = ((Number) fragment.roomId$delegate.getValue()).intValue();
        viewModel.getRankList(1, roomId, i);
    }

    public final RankSelectAttachPopup popup;
    public final DialogMakeWishPurchaseBinding mBinding;
    public final RankListFragment fragment;
}
