package base;

import androidx.viewbinding.ViewBinding;

import app.home.HiltFragment;

/** The room screens' fragment base as their posted tasks name it: the room's view binding. */
public abstract class BaseBindingFragment extends HiltFragment {
    /**
     * Public and untyped, so a reader must cast it to the concrete binding.
     */
    public ViewBinding binding;
}
