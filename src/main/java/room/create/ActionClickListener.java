package room.create;

import android.app.Activity;
import android.view.View;

/**
 * Click listener shared by several screens, one kind each (R8 merged them). Kind 3: back on the
 * web screen closes it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((Activity) owner).finish();
                return;
            default:
                throw new IllegalStateException("kind " + kind + " has no screen in the build yet");
        }
    }
}
