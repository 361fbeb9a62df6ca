package listeners;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.room.dialog.LoudSpeakerDialog;

/** A click of one of several hosts; kind 2: the loudspeaker composer's diamonds open the wallet. */
public final class SecondaryClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public SecondaryClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 navigates; other kinds do nothing.
        if (kind == 2) {
            LoudSpeakerDialog dialog = (LoudSpeakerDialog) owner;
            // The dialog must be attached to a context, or requireContext throws.
            ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(dialog.requireContext());
        }
    }
}
