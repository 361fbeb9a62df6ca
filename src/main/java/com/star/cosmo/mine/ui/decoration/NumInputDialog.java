/*
 * Bottom popup for typing a count: it inflates its layout, then ties the input field to the
 * confirm button through a text watcher, an IME action handler and a click handler. setOnClick
 * stores the callback that receives the entered text as a String.
 */
package com.star.cosmo.mine.ui.decoration;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import feature.ConfirmClickListener;
import feature.ImeActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

public final class NumInputDialog extends BottomPopupView {

    /**
     * Stays null until setOnClick is called.
     */
    public Function1<? super String, Unit> listener;
    public static final int INITIAL_VALUE = 0;

    public final void setOnClick(Function1<? super String, Unit> listener) {
        // A null listener throws NullPointerException here, so none is ever stored this way.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.mine_input_count_dialog;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both views must exist in mine_input_count_dialog, since they are used without null
        // checks.
        TextView confirm = findViewById(R.id.tv_confirm);
        EditText input = findViewById(R.id.et_input);
        // ConfirmWatcher gets the confirm view so it can react to each text change.
        input.addTextChangedListener(new ConfirmWatcher(confirm));
        input.setOnEditorActionListener(new ImeActionListener(this, input));
        confirm.setOnClickListener(new ConfirmClickListener(input, confirm, this));
    }

    /**
     * Delegates unchanged, so key handling stays with BottomPopupView.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public NumInputDialog(Context context) {
        super(context);
    }
}
