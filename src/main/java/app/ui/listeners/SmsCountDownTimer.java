/*
 * Drives the resend countdown for the send-code button: for 60 seconds it relabels the button text
 * once a second, then re-enables the button with its normal label.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.cosmo.account.ui.account.ChangeMobileActivity;

public final class SmsCountDownTimer extends CountDownTimer {

    private final ChangeMobileActivity activity;

    public SmsCountDownTimer(ChangeMobileActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows "59秒" and 1,500 ms shows "1秒".
        long second = millisUntilFinished / 1000;
        activity.getBinding().sendCodeText.setText(String.format("%s秒", second));
    }

    @Override
    public void onFinish() {
        activity.getBinding().sendCodeButton.setEnabled(true);
        activity.getBinding().sendCodeText.setText("获取验证码");
    }

}
