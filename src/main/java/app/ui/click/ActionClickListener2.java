/*
 * Shared click listener whose type, fixed at construction, picks one of seven actions and decides
 * how the untyped target is cast. Cases 0 to 5 open the backpack web page, open a guardian's
 * profile, dismiss a dialog, send a message from the pay dialog, show the room notice popup and
 * call the drawer's mixer hook. Any other type treats the target as a WalletActivity and starts a
 * payment. Target and type must match, or the cast throws ClassCastException.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;

import app.chat.ChatSender;
import app.collection.ArrayUtils;
import app.config.RouteUrls;
import app.room.dialog.DialogBase;
import app.room.dialog.PayDialogFragment;
import app.toast.ToastUtils;
import app.userdata.UserDataManager;
import app.wallet.AlternativePayResultCallback;
import app.wallet.PayResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;
import com.star.cosmo.wallet.ui.WalletActivity;
import com.star.cosmo.wallet.ui.WalletViewModel;

import java.util.List;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener2(Object obj, int i10) {
        this.type = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MyBackpackActivity myBackpackActivity = (MyBackpackActivity) this.target;
                // Opens the web route with the backpack URL, using the activity as the navigation
                // context.
                ARouter.getInstance().build("/module_web/WebActivity").withString("url", RouteUrls.BACKPACK_URL).navigation(myBackpackActivity);
                return;
            case 1:
                GuardianBean.GuardianBeanItem guardianBeanItem = (GuardianBean.GuardianBeanItem) this.target;
                // A sender id of 0 gets a fixed toast instead of a profile page.
                if (guardianBeanItem.getSender_user_info().getUser_id() == 0) {
                    ToastUtils.show("\u795e\u79d8\u4eba");
                    return;
                }
                // Otherwise, the object returned by u1_2.c gets the sender's id as the extraCommon
                // int and is navigated.
                androidx.appcompat.widget.u1_2.c("/module_main/PersonalHomePageActivity").withInt("extraCommon", guardianBeanItem.getSender_user_info().getUser_id()).navigation();
                return;
            case 2:
                DialogBase dialogBase = (DialogBase) this.target;
                dialogBase.dismiss();
                return;
            case 3:
                PayDialogFragment payDialogFragment = (PayDialogFragment) this.target;
                String userId = String.valueOf(payDialogFragment.userId);
                // The single id is sent only when rm.i_2.d returns non-null for it; the dialog is
                // dismissed either way.
                if (rm.i_2.d(userId) != null) {
                    List list = ArrayUtils.listOf(userId);
                    ChatSender.send(userId, UserDataManager.instance.getCurrentUser(), list, false);
                }
                payDialogFragment.dismiss();
                return;
            case 4:
                PartyRoomFragment partyRoomFragment = (PartyRoomFragment) this.target;
                RoomInfoBean roomInfoBean = partyRoomFragment.getRoomViewModel().roomInfo.d();
                // Missing room info leaves the notice null.
                String notice = roomInfoBean != null ? roomInfoBean.getNotice() : null;
                Context context = partyRoomFragment.getContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.r = true;
                InputConfirmPopupView popupView = new InputConfirmPopupView(context);
                popupView.f = null;
                // The notice goes into the popup's g field, and f, h and l are cleared, before the
                // popup is shown with the fresh PopupInfo.
                popupView.g = notice;
                popupView.h = null;
                popupView.l = null;
                popupView.popupInfo = popupInfo;
                popupView.show();
                return;
            case 5:
                ListDrawerPopupView listDrawerPopupView = (ListDrawerPopupView) this.target;
                ListDrawerPopupView.Listener listener = listDrawerPopupView.listener;
                // Without a listener, the click does nothing.
                if (listener != null) {
                    listener.onMixer();
                    return;
                }
                return;
            default:
                WalletActivity walletActivity = (WalletActivity) this.target;
                // payType 0 uses pay with PayResultCallback, and any other value uses
                // payAlternative with AlternativePayResultCallback. Both paths show the loading
                // view first and pass the amount divided by 100, so an amount of 600 is passed as
                // 6.
                if (walletActivity.payType == 0) {
                    LoadingViewKt.toggleVisibility(walletActivity.getLoadingView(), true);
                    ((WalletViewModel) walletActivity.viewModelLazy.getValue()).pay(walletActivity.getAmount() / 100, (String) null, new PayResultCallback(walletActivity));
                    return;
                }
                LoadingViewKt.toggleVisibility(walletActivity.getLoadingView(), true);
                ((WalletViewModel) walletActivity.viewModelLazy.getValue()).payAlternative(walletActivity.getAmount() / 100, (String) null, new AlternativePayResultCallback(walletActivity));
                return;
        }
    }
}
