/*
 * Holds the text-entry screen's views: the editable field, its counter, the save button and the
 * toolbar. There is no inflate method; the public constructor takes views the caller already
 * found, and getRoot returns the given LinearLayoutCompat root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

/** Binding of R.layout.mine_activity_input_content: the text field, its counter, save and the toolbar. */
public final class MineInputContentBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText inputContent;
    /**
     * Nothing in this binding updates the counter; the caller has to.
     */
    public final TextView numberTag;
    public final TextView save;
    public final Toolbar toolbar;

    public MineInputContentBinding(LinearLayoutCompat rootView, AppCompatEditText inputContent, TextView numberTag, TextView save, Toolbar toolbar) {
        this.rootView = rootView;
        this.inputContent = inputContent;
        this.numberTag = numberTag;
        this.save = save;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
