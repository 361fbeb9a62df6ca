package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.SettingLayoutV2;

/** Binding of the account and security screen (mine_secure_activity.xml). */
public final class SecureBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    /** Real-name certification and log-off. */
    public final SettingLayoutV2 bindInfoPanel;
    /** Login password, phone number and wallet password. */
    public final SettingLayoutV2 securityPanel;
    public final Toolbar toolbar;

    /**
     * Both panels are SettingLayoutV2. Swapping the two arguments compiles and puts each panel's
     * setup on the other.
     */
    public SecureBinding(LinearLayoutCompat rootView, SettingLayoutV2 bindInfoPanel, SettingLayoutV2 securityPanel, Toolbar toolbar) {
        this.rootView = rootView;
        this.bindInfoPanel = bindInfoPanel;
        this.securityPanel = securityPanel;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
