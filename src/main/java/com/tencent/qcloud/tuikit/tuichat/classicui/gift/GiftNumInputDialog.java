/*
 * Shows a bottom popup where the user types a gift quantity, and hands the text to a callback set
 * through setOnClick. The label on the confirm view follows the field's contents. Text is
 * submitted either from the keyboard's send action or by tapping that label, and both paths
 * dismiss the popup.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import symeili.top.aowu.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftNumInputDialog extends BottomPopupView {
    /**
     * Optional; when it is unset, submissions still dismiss the popup but the text is dropped.
     */
    private Function1<? super String, Unit> onclick;
    public final void setOnClick(Function1<? super String, Unit> listener) {
        this.onclick = listener;
    }

    public GiftNumInputDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.input_gift_count_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        EditText et_input = (EditText) findViewById(R.id.et_input);
        et_input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // Trimmed, so whitespace-only input counts as empty and shows the cancel label.
                boolean isEmpty = editable.toString().trim().isEmpty();
                tv_confirm.setText(!isEmpty ? "确定" : "取消");
            }
        });

        et_input.setOnEditorActionListener((v, actionId, event) -> {
            // 4 is EditorInfo.IME_ACTION_SEND. The text is passed on even when empty, and
            // returning true consumes the action.
            if (actionId == 4) { // 发送键
                Function1<? super String, Unit> function1 = onclick;
                if (function1 != null) {
                    function1.invoke(et_input.getText().toString());
                }
                // Clears the field before dismissing, so the text is gone if this instance is
                // shown again.
                et_input.setText("");
                this.dismiss();

                return true;
            }
            return false;
        });

        // 普通点击取消/确定按钮
        tv_confirm.setOnClickListener(v -> {
            CharSequence input = et_input.getText();
            // An empty field skips the callback and only relabels; either way the popup is
            // dismissed below.
            boolean isEmpty = input != null && input.length() == 0;
            if (isEmpty) {
                tv_confirm.setText("取消");
            } else {
                tv_confirm.setText("确定");
                Function1<? super String, Unit> function1 = onclick;
                if (function1 != null) {
                    function1.invoke(et_input.getText().toString());
                }
            }
            this.dismiss();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
