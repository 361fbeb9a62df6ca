package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import app.click.ActionClickListener;
import symeili.top.aowu.R;

/**
 * A dialog that hides itself a few seconds after it shows; a tap on it keeps it open
 * (app.click.ActionClickListener 2 removes the pending hide). Nothing in the tree opens it.
 */
public final class AutoHideDialog extends DialogFragment {
    public static final int initialCode = 0;
    private static final long HIDE_DELAY_MS = 3000L;

    /** Binding of R.layout.common_dialog_auto_hide: just its container. */
    public static final class Binding {
        public final FrameLayout container;

        Binding(FrameLayout container) {
            this.container = container;
        }
    }

    /**
     * One Runnable is kept in a field so that removeCallbacks can match the instance that was
     * posted. dismissAllowingStateLoss lets the hide run after the state is saved without
     * throwing.
     */
    public final Runnable hideTask = this::dismissAllowingStateLoss;
    private Binding binding;

    /**
     * This is null before onCreateView runs.
     */
    public Binding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding((FrameLayout) inflater.inflate(R.layout.common_dialog_auto_hide, container, false));
        binding.container.setOnClickListener(new ActionClickListener(this, 2));
        // The three seconds count from view creation, not from when the dialog appears. The
        // callback runs on the main thread.
        binding.container.postDelayed(hideTask, HIDE_DELAY_MS);
        return binding.container;
    }

    @Override
    public void onDestroyView() {
        // The pending hide is removed before the view goes away, so it cannot dismiss after the
        // view is destroyed.
        binding.container.removeCallbacks(hideTask);
        super.onDestroyView();
    }
}
