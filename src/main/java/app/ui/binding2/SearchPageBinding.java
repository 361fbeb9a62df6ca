/*
 * Groups seven view references under a LinearLayoutCompat root: an EditText, a RecyclerView, a
 * framework LinearLayout, a Toolbar and two TextViews. getRoot returns the root for ViewBinding
 * users. The root and the linearLayout field are different classes, so neither can be passed in
 * place of the other.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchPageBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final EditText editText;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final Toolbar toolbar;
    public final TextView textView;
    public final TextView secondTextView;

    /**
     * The two TextViews are adjacent parameters, so passing them in swapped order compiles and
     * binds each field to the other's view.
     */
    public SearchPageBinding(LinearLayoutCompat root, EditText editText, RecyclerView recyclerView,
            LinearLayout linearLayout, Toolbar toolbar, TextView textView, TextView secondTextView) {
        this.root = root;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
