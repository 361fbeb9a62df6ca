/*
 * Reads the settings activity's lazily delegated CommonViewModel and passes it to d1_2.a, together
 * with a new ClearCacheCoroutine bound to the same view model. The invoke argument is ignored.
 */
package app.settings;

import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.mine.ui.settings.SettingsActivity;

import app.common.flow.ClearCacheCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsClearCacheClick extends Lambda implements Function1 {
    public final SettingsActivity activity;

    public SettingsClearCacheClick(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        CommonViewModel viewModel = (CommonViewModel) this.activity.commonViewModel$delegate.getValue();
        androidx.lifecycle.d1_2.a(viewModel, new ClearCacheCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
