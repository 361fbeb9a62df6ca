/*
 * One click listener class serves two unrelated owners and picks its behaviour from an integer
 * fixed at construction. Kind 0 goes back on the input-content screen. Any other kind opens the
 * help page in a dialog over the game-singing dialog. The untyped target is cast to whichever
 * owner the kind expects.
 */
package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.InputContentActivity;

import app.room.dialog.GameSingingDialog;
import app.room.dialog.HelpDialog;
import app.config.RouteUrls;

/**
 * 按 kind 分发的点击监听器：
 * <ul>
 *   <li>{@code 0}: InputContentActivity 返回——直接 {@code onBackPressed()}</li>
 *   <li>其他: 在 GameSingingDialog 中打开 HelpDialog 弹窗</li>
 * </ul>
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 expects an InputContentActivity target, and every other
     * value expects a GameSingingDialog.
     */
    public final int kind;
    /**
     * The target is stored untyped, so if it does not match kind, the cast fails with
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public DispatchingClickListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.kind;
        Object obj = this.target;
        switch (i10) {
            case 0:
                InputContentActivity inputContentActivity = (InputContentActivity) obj;
                int i11 = InputContentActivity.DEFAULT_CODE;
                inputContentActivity.onBackPressed();
                return;
            default:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) obj;
                int i12 = GameSingingDialog.IDLE;
                // The help dialog is shown through the parent fragment manager that hosts the game
                // dialog, using the help URL from RouteUrls.
                HelpDialog dialog = new HelpDialog(RouteUrls.HELP_URL);
                dialog.show(gameSingingDialog.getParentFragmentManager(), dialog.getTag());
                return;
        }
    }
}
