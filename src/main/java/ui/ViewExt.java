package ui;

import android.view.View;

import pe.ViewUtils;

/** View helpers under the name the room's tasks use (pe.ViewUtils). */
public final class ViewExt {
    private ViewExt() {
    }

    /**
     * Delegates straight to pe.ViewUtils.setVisible, with no checks of its own.
     */
    public static void setVisible(View view, boolean visible) {
        ViewUtils.setVisible(view, visible);
    }
}
