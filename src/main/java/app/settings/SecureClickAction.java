/*
 * Click handler for the certification entry on the security screen. It picks one of three paths
 * from the activity's state: retry after a failed load, wait while certification data is missing,
 * or open the certification page at once.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // A failed earlier load is checked first. The loading view is shown and SettingsLoadTask
        // runs in the view model's scope, which ties the task's lifetime to the view model.
        if (secureActivity.loadFailed) {
            LoadingViewKt.toggleVisibility(secureActivity.getLoadingDialog(), true);
            SettingsViewModel viewModel = secureActivity.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLoadTask(viewModel, null));
        } else if (secureActivity.userCertification == null) {
            // pendingNavigation records that the user clicked, so the certification page can be
            // opened later. No new load is started in this branch.
            secureActivity.pendingNavigation = true;
            LoadingViewKt.toggleVisibility(secureActivity.getLoadingDialog(), true);
        } else {
            // Certification data is present, so the page opens with no loading step.
            secureActivity.openCertificationPage();
        }
        return Unit.INSTANCE;
    }
}
