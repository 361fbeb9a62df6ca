/*
 * Holds the read-only views of the certified identity screen, passed in ready through the public
 * constructor: a name text, an ID card text and the toolbar. getRoot returns the given root, and
 * nothing here fills or masks the texts.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding of the certified identity screen (mine_real_name_show_activity.xml). */
public final class MineRealNameShowActivityBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView idcard;
    public final TextView name;
    public final Toolbar toolbar;

    public MineRealNameShowActivityBinding(LinearLayoutCompat rootView, TextView idcard, TextView name, Toolbar toolbar) {
        this.rootView = rootView;
        this.idcard = idcard;
        this.name = name;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
