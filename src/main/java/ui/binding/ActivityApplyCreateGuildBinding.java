/*
 * Holds the views of the guild application form as a ViewBinding. The caller supplies the root and
 * each view already found; the binding only stores them, and getRoot hands back the root
 * container.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.mine_activity_apply_create_guild: the application form and its submit. */
public final class ActivityApplyCreateGuildBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText accountEditText;
    public final AppCompatEditText contactEditText;
    public final AppCompatEditText nameEditText;
    public final AppCompatEditText numberEditText;
    public final TextView submit;
    public final Toolbar toolbar;

    /**
     * Nothing is looked up or checked here, so the views must come from one inflated layout in
     * this order. The four text fields share a type, so a swapped argument still compiles.
     */
    public ActivityApplyCreateGuildBinding(LinearLayoutCompat rootView, AppCompatEditText accountEditText,
            AppCompatEditText contactEditText, AppCompatEditText nameEditText, AppCompatEditText numberEditText,
            TextView submit, Toolbar toolbar) {
        this.rootView = rootView;
        this.accountEditText = accountEditText;
        this.contactEditText = contactEditText;
        this.nameEditText = nameEditText;
        this.numberEditText = numberEditText;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
