/*
 * Holds the message-notice settings screen's views. They are passed in ready through the public
 * constructor, since the class has no inflate or bind method. Besides the toolbar it keeps one
 * settings panel, and getRoot returns the given root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.SettingLayoutV2;

/** Binding of the message-notice settings screen (mine_message_notice_activity.xml). */
public final class MineMessageNoticeBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    /** The message reminders. */
    public final SettingLayoutV2 bindInfoPanel;
    public final Toolbar toolbar;

    public MineMessageNoticeBinding(LinearLayoutCompat rootView, SettingLayoutV2 bindInfoPanel, Toolbar toolbar) {
        this.rootView = rootView;
        this.bindInfoPanel = bindInfoPanel;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
