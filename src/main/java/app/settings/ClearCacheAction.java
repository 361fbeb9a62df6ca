package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import app.toast.ToastUtils;
import ui.binding.SettingsBinding;

/**
 * Click handler for the clear-cache item. It starts the clearing in the background and updates the
 * UI at once, so the toast and "0MB" appear before the clearing finishes.
 */
public final class ClearCacheAction extends jm.l_2 implements im.l_2 {

    public final SettingsActivity activity;

    public ClearCacheAction(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        jm.k_2.f(view, "it");
        // The coroutine is launched on a scope not tied to the activity, so leaving the screen
        // does not cancel the clearing.
        androidx.lifecycle.k_2.g(sm.v0_2.b, null, 0, new ClearCacheCoroutine(null), 3);
        ToastUtils.show("缓存已清空");
        int i = SettingsActivity.DEFAULT_VALUE;
        ((SettingsBinding) this.activity.getBinding()).itemClearCache.setSubTitle1("0MB");
        return vl.p_2.a;
    }
}
