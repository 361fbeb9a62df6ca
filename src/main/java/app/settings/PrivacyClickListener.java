/*
 * Shared click listener in which the type given at construction selects one of five unrelated
 * actions, and target is cast to whatever that branch needs. The actions are backing out of the
 * privacy settings screen, hiding two frames of the music room binding, forwarding a live title's
 * menu click, and moving the wallet to tab 1 and reloading it. For any other type, the click is
 * passed to a SelectTextHelper. A target of the wrong class throws a ClassCastException only when
 * the view is clicked.
 */
package app.settings;

import android.view.View;
import android.widget.FrameLayout;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;
import com.star.cosmo.room.ui.music.MusicRoomActivity;
import com.star.cosmo.room.view.title.LiveTitleView;
import com.star.cosmo.wallet.ui.WalletViewModel;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.SelectTextHelper;

import pe.ViewUtils;
import app.room.binding.ActivityMusicRoomBinding;
import app.wallet.WalletTabCallback;
import app.wallet.WalletTabFragment;
import app.wallet.model.WalletLoadCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class PrivacyClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    /**
     * The arguments come in the order (target, type), and nothing checks that the two agree.
     */
    public PrivacyClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PrivacySettingActivity privacySettingActivity = (PrivacySettingActivity) this.target;
                int i = PrivacySettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(privacySettingActivity, "this$0");
                privacySettingActivity.onBackPressed();
                return;
            case 1:
                // Here the target is a view binding, not an activity, and both frames are hidden
                // without calling any listener.
                ActivityMusicRoomBinding binding = (ActivityMusicRoomBinding) this.target;
                int i2 = MusicRoomActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(binding, "$this_initView");
                FrameLayout frameLayout = binding.flRoot;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flRoot");
                ViewUtils.setVisible(frameLayout, false);
                FrameLayout frameLayout2 = binding.flValue;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "flValue");
                ViewUtils.setVisible(frameLayout2, false);
                return;
            case 2:
                LiveTitleView liveTitleView = (LiveTitleView) this.target;
                int i3 = LiveTitleView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(liveTitleView, "this$0");
                LiveTitleView.OnTitleActionListener onTitleActionListener = liveTitleView.listener;
                // If no title listener is set, the click is ignored.
                if (onTitleActionListener != null) {
                    onTitleActionListener.onMenuClick();
                    return;
                }
                return;
            case 3:
                WalletTabFragment walletTabFragment = (WalletTabFragment) this.target;
                int i4 = WalletTabFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(walletTabFragment, "this$0");
                // The tab switch happens first. The load then runs in viewModelScope, so it is
                // cancelled if the wallet view model is cleared.
                walletTabFragment.switchTab(1);
                WalletViewModel walletViewModel = walletTabFragment.getViewModel();
                WalletTabCallback walletTabCallback = new WalletTabCallback(walletTabFragment);
                BuildersKt.launch(ViewModelKt.getViewModelScope(walletViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletLoadCoroutine(walletViewModel, 1, walletTabCallback, null));
                return;
            default:
                // This is the only branch that uses the clicked view itself.
                SelectTextHelper.onTextClick((SelectTextHelper) this.target, view);
                return;
        }
    }
}
