/*
 * Handles a choice in RankSelectAttachPopup: the popup is dismissed, the selector label is
 * updated, and the fragment's room rank is reloaded with the chosen type.
 */
package room;

import com.lxj.xpopup.core.BasePopupView;
import com.star.cosmo.room.ui.rank.RankViewModel;
import com.star.cosmo.room.view.RankSelectAttachPopup;

import databinding.DialogMakeWishPurchaseBinding;

public final class RankSelectClickListener implements RankSelectAttachPopup.OnSelectListener {
    public final RankSelectAttachPopup selectView;
    public final DialogMakeWishPurchaseBinding binding;
    public final RankLoveFragment fragment;

    public RankSelectClickListener(RankSelectAttachPopup attachPopup, DialogMakeWishPurchaseBinding makeWishPurchaseDialog, RankLoveFragment rankLoveFragment) {
        selectView = attachPopup;
        binding = makeWishPurchaseDialog;
        fragment = rankLoveFragment;
    }

    @Override
    public final void onClick(int type) {
        BasePopupView popupView = selectView;
        popupView.dismiss();
        String text;
        // Types 2 to 6 each set their own fixed label; any other type, 1 included, leaves the
        // label as it was but still triggers the reload below.
        if (type == 2) {
            text = "\u4eca\u65e5";
            binding.tvSelect.setText(text);
        } else if (type == 3) {
            text = "\u672c\u5468";
            binding.tvSelect.setText(text);
        } else if (type == 4) {
            text = "\u672c\u6708";
            binding.tvSelect.setText(text);
        } else if (type == 5) {
            text = "\u6628\u65e5";
            binding.tvSelect.setText(text);
        } else if (type == 6) {
            text = "\u4e0a\u5468";
            binding.tvSelect.setText(text);
        }
        ((RankViewModel) fragment.viewModel$delegate.getValue()).loadRoomRank(1, ((Number) fragment.roomId$delegate.getValue()).intValue(), type);
    }
}
