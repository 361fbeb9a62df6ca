package app.settings;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.settings.SecureActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 点击处理：
 * <ul>
 *     <li>上次加载失败时显示 loading 并重新加载</li>
 *     <li>数据未就绪时只显示 loading 并标记待跳转</li>
 *     <li>否则直接调用 openCertificationPage()</li>
 * </ul>
 */
public final class SecureClickAction extends Lambda implements Function1 {
    public final SecureActivity activity;

    public SecureClickAction(SecureActivity secureActivity) {
        super(1);
        this.activity = secureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SecureActivity secureActivity = this.activity;
        // Retrying is checked first, so after a failure a click reloads rather than waiting
        // forever.
        if (secureActivity.loadFailed) {
            LoadingViewKt.toggleVisibility(secureActivity.getLoadingView(), true);
            SettingsViewModel viewModel = secureActivity.getViewModel();
            // Starts the load in the ViewModel's coroutine scope, so it is cancelled when the
            // ViewModel is cleared.
            androidx.lifecycle.d1_2.a(viewModel, new SettingsLoadTask(viewModel, null));
        } else if (secureActivity.userCertification == null) {
            // The flag tells the load-complete handler to open the certification page once the
            // data arrives.
            secureActivity.pendingNavigation = true;
            LoadingViewKt.toggleVisibility(secureActivity.getLoadingView(), true);
        } else {
            secureActivity.openCertificationPage();
        }
        return Unit.INSTANCE;
    }
}
