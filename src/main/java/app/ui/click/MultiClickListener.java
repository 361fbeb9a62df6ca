/*
 * Shared click listener whose type picks the action and decides how the untyped target is cast. It
 * handles back navigation for two activities, a contributor's profile and dialog dismissal; any
 * other type toggles the selection of every seat in the gift dialog. A mismatched target and type
 * throws ClassCastException.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import toast.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;
import com.star.cosmo.mine.ui.settings.GeneralSettingActivity;
import com.star.cosmo.room.bean.ContributionBean;
import com.star.cosmo.room.bean.GiftSeatBean;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;

import java.util.Iterator;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(Object obj, int i10) {
        this.type = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((MyBackpackActivity) this.target).onBackPressed();
                return;
            case 1:
                ((GeneralSettingActivity) this.target).onBackPressed();
                return;
            case 2:
                ContributionBean.ContributionBeanItem contributionBeanItem = (ContributionBean.ContributionBeanItem) this.target;
                // A sender id of 0 gets a fixed toast; otherwise that id is passed as the
                // extraCommon int to the personal home page route.
                if (contributionBeanItem.getSender_user_info().getUser_id() == 0) {
                    ToastUtils.show("\u795e\u79d8\u4eba");
                    return;
                } else {
                    Postcard postcard = ARouter.getInstance().build("/module_main/PersonalHomePageActivity");
                    ContributionBean.ContributionBeanItem.SenderUserInfo senderUserInfo = contributionBeanItem.getSender_user_info();
                    postcard.withInt("extraCommon", senderUserInfo != null ? senderUserInfo.getUser_id() : 0).navigation();
                    return;
                }
            case 3:
                ((DialogFragment) this.target).dismiss();
                return;
            default:
                RoomSelectGiftDialog roomSelectGiftDialog = (RoomSelectGiftDialog) this.target;
                BaseQuickAdapter baseQuickAdapter = roomSelectGiftDialog.getAdapter();
                Iterator it = baseQuickAdapter.getData().iterator();
                // Selects every seat, or clears them all when all were selected.
                if (!roomSelectGiftDialog.getAllSelected()) {
                    while (it.hasNext()) {
                        ((GiftSeatBean) it.next()).setSelected(true);
                    }
                } else {
                    while (it.hasNext()) {
                        ((GiftSeatBean) it.next()).setSelected(false);
                    }
                }
                // The flag is flipped after the loop. With three seats and the flag false, all
                // three become selected and the flag turns true; the next click clears all three
                // and turns it false.
                roomSelectGiftDialog.setAllSelected(!roomSelectGiftDialog.getAllSelected());
                RecyclerView.Adapter adapter = roomSelectGiftDialog.getAdapter();
                if (adapter != null) {
                    // notifyDataSetChanged redraws every row, since every item may have changed.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
