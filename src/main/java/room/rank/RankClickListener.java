/*
 * Click listener that chooses its action from an integer code fixed at construction and casts the
 * stored target to the type that code expects. Code 0 opens a love-rank receiver's home page, code
 * 1 calls equipItem(1) on a singing dialog, code 2 starts a state-switch coroutine on a payment
 * dialog, and any other code asks a drawer popup's listener to minimize. Passing a target of the
 * wrong type for its code fails with a ClassCastException on click.
 */
package room.rank;

import com.alibaba.android.arouter.launcher.ARouter;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import android.view.View;


import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;

import app.room.dialog.PayDialogFragment;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.SwitchStateJob;
import toast.ToastUtils;

public final class RankClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public RankClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                LoveRankBean.LoveRankBeanItem item = (LoveRankBean.LoveRankBeanItem) target;
                // A receiver id of 0 stands for a hidden user, so an info toast is shown instead
                // of navigation.
                if (item.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.showInfo("神秘人");
                } else {
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", item.getReceiver_user_info().getUser_id()).navigation();
                }
                break;
            }
            case 1: {
                GameSingingDialog dialog = (GameSingingDialog) target;
                int SINGING = GameSingingDialog.IDLE;
                dialog.equipItem(1);
                break;
            }
            case 2: {
                PayDialogFragment fragment = (PayDialogFragment) target;
                int type = PayDialogFragment.TYPE;
                boolean isEntering = fragment.enabled;
                // An enabled fragment passes 3 to the job, otherwise 2, along with the current
                // enabled flag.
                int giftTypeBag = isEntering ? 3 : 2;
                // Launching in the fragment's lifecycle scope cancels the job when the fragment is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchStateJob(fragment, giftTypeBag, isEntering, null));
                break;
            }
            default: {
                ListDrawerPopupView popupView = (ListDrawerPopupView) target;
                int type = ListDrawerPopupView.DEFAULT_FLAG;
                ListDrawerPopupView.DrawerActionListener listener = popupView.getListener();
                // The drawer listener may be unset, in which case the click does nothing.
                if (listener != null) {
                    listener.onMinimize();
                }
            }
        }
    }
}
