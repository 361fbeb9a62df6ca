package app.common.flow;

import android.view.View;

import com.star.cosmo.common.ui.CommonSvgaActivity;

/**
 * Click listener shared by several screens, one kind each (R8 merged them). Kind 0: a tap on the
 * animation player closes it.
 */
public final class ChangePwClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ChangePwClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CommonSvgaActivity) owner).finish();
                return;
            default:
                throw new IllegalStateException("kind " + kind + " has no screen in the build yet");
        }
    }
}
