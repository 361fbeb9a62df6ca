/*
 * Holds the real-name form's views, given ready through the public constructor: two text fields, a
 * confirm button and the toolbar. Nothing here reads or checks what is typed; whoever builds this
 * binding owns that. getRoot returns the given root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding of the real-name form (mine_real_name_setting_activity.xml). */
public final class MineRealNameSettingActivityBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    /** The real name. */
    public final AppCompatEditText accountEditText;
    /**
     * Submit button; the binding attaches no listener to it.
     */
    public final TextView confirm;
    /** The ID number. */
    public final AppCompatEditText idEditText1;
    public final Toolbar toolbar;

    public MineRealNameSettingActivityBinding(LinearLayoutCompat rootView, AppCompatEditText accountEditText, TextView confirm, AppCompatEditText idEditText1, Toolbar toolbar) {
        this.rootView = rootView;
        this.accountEditText = accountEditText;
        this.confirm = confirm;
        this.idEditText1 = idEditText1;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
