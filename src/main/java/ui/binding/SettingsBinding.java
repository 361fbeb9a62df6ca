/*
 * Wraps the settings screen. inflate builds the layout detached, and the private constructor finds
 * the toolbar, the menu entries, the clear-cache row and the logout text under it, once. The root
 * is held as a plain View, so the layout's root may be any view type, where other bindings here
 * cast it. getRoot returns that root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.SettingLayoutV2;

import symeili.top.aowu.R;

/** Binding of the settings screen (mine_settings_activity.xml). */
public final class SettingsBinding implements ViewBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final TextView itemSecure;
    public final TextView itemPrivacy;
    public final TextView itemGeneral;
    public final TextView itemAdolescent;
    public final TextView itemAbout;
    public final TextView itemWeb;
    public final TextView itemAgreement;
    public final TextView itemService;
    public final SettingLayoutV2 itemClearCache;
    public final TextView tvLogout;

    private SettingsBinding(View root) {
        this.rootView = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.itemSecure = root.findViewById(R.id.item_secure);
        this.itemPrivacy = root.findViewById(R.id.item_privacy);
        this.itemGeneral = root.findViewById(R.id.item_general);
        this.itemAdolescent = root.findViewById(R.id.item_adolescent);
        this.itemAbout = root.findViewById(R.id.item_about);
        this.itemWeb = root.findViewById(R.id.item_web);
        this.itemAgreement = root.findViewById(R.id.item_agreement);
        this.itemService = root.findViewById(R.id.item_service);
        // This is the only entry typed SettingLayoutV2 rather than TextView. findViewById's
        // generic return is cast to it at this assignment, so any other view under that id throws
        // ClassCastException here.
        this.itemClearCache = root.findViewById(R.id.item_clear_cache);
        this.tvLogout = root.findViewById(R.id.tv_logout);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return new SettingsBinding(inflater.inflate(R.layout.mine_settings_activity, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
