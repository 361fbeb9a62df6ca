/*
 * Confirm handler for the text input screen. It sends the typed text back to the caller under the
 * extraContent key and closes the screen.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;

import com.star.cosmo.mine.ui.settings.InputContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.binding.MineInputContentBinding;

/**
 * 点击确认时，把当前输入框中的文字作为 RESULT_OK 的 extraContent 返回。
 */
public final class InputContentConfirmAction extends Lambda implements Function1 {
    public final InputContentActivity activity;
    public final MineInputContentBinding binding;

    public InputContentConfirmAction(InputContentActivity inputContentActivity, MineInputContentBinding mineInputContentBinding) {
        super(1);
        this.activity = inputContentActivity;
        this.binding = mineInputContentBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // String.valueOf turns a null Editable into the text null instead of throwing, so the
        // extra is always a non-null string.
        Intent putExtra = new Intent().putExtra("extraContent", String.valueOf(this.binding.inputContent.getText()));
        Activity inputContentActivity = this.activity;
        // -1 is Activity.RESULT_OK. The result is set before finish so the caller receives it when
        // the screen closes.
        inputContentActivity.setResult(-1, putExtra);
        inputContentActivity.finish();
        return Unit.INSTANCE;
    }
}
