/*
 * Switches the personal home page's toolbar colours as its collapsing layout changes scrim state.
 * With the scrim shown, the title, navigation icon and image turn black and the status bar uses
 * dark icons. Otherwise they turn white and the status bar uses light icons.
 */
package app.user;

import android.graphics.drawable.Drawable;

import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.XCollapsingToolbarLayout;
import com.star.cosmo.main.user.PersonalHomePageActivity;

import ui.binding2.HomeBinding;

public final class ToolbarScrimListener implements XCollapsingToolbarLayout.OnScrimChangeListener {
    public final HomeBinding binding;
    public final PersonalHomePageActivity activity;

    public ToolbarScrimListener(HomeBinding binding, PersonalHomePageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onScrimChanged(boolean isCollapsed) {
        HomeBinding binding = this.binding;
        PersonalHomePageActivity personalHomePageActivity = this.activity;
        if (isCollapsed) {
            // -16777216 is 0xFF000000, opaque black, used so the title reads against the shown
            // scrim.
            binding.toolbar.setTitleTextColor(-16777216);
            Drawable navigationIcon = binding.toolbar.getNavigationIcon();
            // A toolbar without a navigation icon returns null, so the tint is skipped.
            if (navigationIcon != null) {
                navigationIcon.setTint(-16777216);
            }
            binding.image.setColorFilter(-16777216);
            ImmersionBar statusBar = ImmersionBar.with(personalHomePageActivity);
            statusBar.statusBarDarkFont(true);
            // ImmersionBar applies the dark-font setting only when init() is called.
            statusBar.init();
            return;
        }
        // -1 is 0xFFFFFFFF, opaque white, used while the scrim is hidden.
        binding.toolbar.setTitleTextColor(-1);
        Drawable navigationIcon = binding.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(-1);
        }
        binding.image.setColorFilter(-1);
        ImmersionBar statusBar = ImmersionBar.with(personalHomePageActivity);
        statusBar.statusBarDarkFont(false);
        // Reapplies the status bar with light icons to match the white toolbar.
        statusBar.init();
    }
}
