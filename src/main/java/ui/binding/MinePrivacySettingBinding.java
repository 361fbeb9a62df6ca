/*
 * Holds the privacy settings screen's views, all handed in through the public constructor: the
 * toolbar, one settings panel carrying the switches, and an image that opens the policy. Nothing
 * is looked up here, so each field is exactly what the caller passed, and getRoot returns the
 * given root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.SettingLayoutV2;

/** Binding of the privacy settings screen (mine_privacy_setting_activity.xml). */
public final class MinePrivacySettingBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    /** The three switches (profile flags 10, 12 and 13). */
    public final SettingLayoutV2 enterRoomPanel;
    /** Opens the privacy policy. */
    public final ImageView privacyContent;
    public final Toolbar toolbar;

    public MinePrivacySettingBinding(LinearLayoutCompat rootView, SettingLayoutV2 enterRoomPanel, ImageView privacyContent, Toolbar toolbar) {
        this.rootView = rootView;
        this.enterRoomPanel = enterRoomPanel;
        this.privacyContent = privacyContent;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
