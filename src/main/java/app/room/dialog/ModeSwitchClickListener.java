/*
 * One click listener whose target type depends on the action number. Action 0 puts a
 * GameSingingDialog into advanced mode with rank type 6: it shows and plays the default animation,
 * hides the centre image, sets the advanced stand background, plays the advanced background
 * animation and then calls redemption. Action 1 forwards a follow click from a LiveTitleView to
 * its listener when one is set. Any other action switches a WalletTabFragment to tab 0 and starts
 * a WalletLoadCoroutine with argument 2 on the view model's scope, which reports back through a
 * WalletTabCallback.
 */
package app.room.dialog;

import android.view.View;
import android.widget.ImageView;

import com.star.cosmo.room.view.title.LiveTitleView;
import com.star.cosmo.wallet.ui.WalletViewModel;
import com.tencent.qgame.animplayer.AnimView;

import app.room.databinding.CenterAnimBinding;
import kotlin.jvm.internal.Intrinsics;
import app.wallet.model.WalletLoadCoroutine;
import symeili.top.aowu.R;
import pe.ViewUtils;
import app.wallet.WalletTabFragment;
import app.wallet.WalletTabCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ModeSwitchClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because the three targets share no common type; the target must match the
     * action, or the cast throws at click time.
     */
    public final Object target;

    public ModeSwitchClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // switches the game to advanced mode
                GameSingingDialog gameSingingDialog = (GameSingingDialog) obj;
                Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                // Rank type 6 is the advanced counterpart of the 5 set by GameStateClickListener.
                gameSingingDialog.rankType = 6;
                CenterAnimBinding binding = gameSingingDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView ivDefaultAnim = binding.ivDefaultAnim;
                // Made visible before playing so the animation can be seen; normal mode reverses
                // this by hiding and stopping it.
                ViewUtils.setVisible(ivDefaultAnim, true);
                CenterAnimBinding binding1 = gameSingingDialog.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView ivDefaultAnim1 = binding1.ivDefaultAnim;
                GameSingingDialog.Companion.playAnimation(ivDefaultAnim1, gameSingingDialog.getAdvAnimUrl());
                CenterAnimBinding binding2 = gameSingingDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivCenter = binding2.ivCenter;
                ViewUtils.setVisible(ivCenter, false);
                CenterAnimBinding binding3 = gameSingingDialog.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.rlGameStand.setBackgroundResource(R.mipmap.game_adv_bg);
                CenterAnimBinding binding4 = gameSingingDialog.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView ivBg = binding4.ivBg;
                GameSingingDialog.Companion.playAnimation(ivBg, gameSingingDialog.getAdvDefaultBgUrl());
                // Called after the rank type and the visuals have switched.
                gameSingingDialog.redemption();
                return;
            }
            case 1: {
                LiveTitleView liveTitleView = (LiveTitleView) obj;
                Intrinsics.checkNotNullParameter(liveTitleView, "this$0");
                LiveTitleView.OnTitleActionListener listener = liveTitleView.listener;
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.onFollowClick();
                }
                return;
            }
            default: {
                WalletTabFragment walletPage = (WalletTabFragment) obj;
                Intrinsics.checkNotNullParameter(walletPage, "this$0");
                // The tab is switched first, and the load starts afterwards.
                walletPage.switchTab(0);
                WalletViewModel model = walletPage.getViewModel();
                WalletTabCallback callback = new WalletTabCallback(walletPage);
                // viewModelScope ties the load to the view model's lifetime; launch supplies the
                // continuation, so null is passed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletLoadCoroutine(model, 2, callback, null));
                return;
            }
        }
    }
}
