/*
 * Wraps one level page. inflate builds the layout detached from any parent, and the private
 * constructor finds the title, current value, next-level text, progress bar and list under its
 * LinearLayout root, once. Callers fill these fields and attach getRoot's view themselves.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.business_fragment_level: the level, the way to the next one, the table. */
public final class LevelFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView levelTitle;
    public final TextView levelValue;
    public final TextView levelNext;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;

    /**
     * Each lookup searches only this root's subtree. An id missing from the layout leaves its
     * field null rather than failing here.
     */
    private LevelFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.levelTitle = rootView.findViewById(R.id.levelTitle);
        this.levelValue = rootView.findViewById(R.id.levelValue);
        this.levelNext = rootView.findViewById(R.id.levelNext);
        this.progress = rootView.findViewById(R.id.progress);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public static LevelFragmentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.business_fragment_level, null, false);
        return new LevelFragmentBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
