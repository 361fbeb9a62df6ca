package com.fraggjkee.smsconfirmationview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for sms-confirmation-view (not served): a digit field of {@link #getCodeLength()}
 * digits that tells its listener the code after each change and whether it is complete.
 */
public class SmsConfirmationView extends AppCompatEditText {
    /** Told of each change of the code. */
    public interface OnChangeListener {
        void onCodeChange(String code, boolean isComplete);
    }

    private int codeLength = 4;
    private OnChangeListener onChangeListener;

    public SmsConfirmationView(Context context) {
        this(context, null);
    }

    public SmsConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onChangeListener != null) onChangeListener.onCodeChange(s.toString(), s.length() == codeLength);
            }
        });
    }

    public int getCodeLength() {
        return codeLength;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }
}
