package settings

import android.os.CountDownTimer
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity
import ui.binding.SetWalletPasswordBinding

/** After a code was sent, "get code" counts down 60 seconds before it can be asked for again. */
class CodeCountdownTimer(private val activity: SetWalletPasswordActivity) : CountDownTimer(60_000L, 1_000L) {
    private val getCode get() = (activity.binding as SetWalletPasswordBinding).tvGetCode

    override fun onTick(millisUntilFinished: Long) {
        // Kept disabled on every tick so that a new code can't be asked for during the countdown.
        getCode.isEnabled = false
        // Whole seconds left, rounded down: 59,400 ms shows 59s.
        getCode.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        getCode.isEnabled = true
        getCode.text = "获取验证码"
    }
}
