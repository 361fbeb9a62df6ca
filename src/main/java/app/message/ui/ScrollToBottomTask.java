/*
 * Scrolls the global message list to its last item, at position item count minus one, so 10
 * messages scroll to index 9.
 */
package app.message.ui;

import com.star.cosmo.message.ui.global.GlobalMessageActivity;

import messagebinding.ActivityGlobalMessageBinding;

public final class ScrollToBottomTask implements Runnable {
    public final GlobalMessageActivity activity;

    public ScrollToBottomTask(GlobalMessageActivity globalMessageActivity) {
        this.activity = globalMessageActivity;
    }

    @Override
    public final void run() {
        ((ActivityGlobalMessageBinding) activity.getMBinding()).rvMessage
                .scrollToPosition(activity.messageAdapter.getItemCount() - 1);
    }
}
