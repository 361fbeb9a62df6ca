package settings

import android.view.View
import app.message.ui.ActionClickListener
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity
import pe.ViewUtils
import ui.binding.SetWalletPasswordBinding

/**
 * The wallet password screen's confirm: the code must be entered; the form's entries go to the model,
 * and the shared confirm (app.message.ui.ActionClickListener 1) checks the password (six digits, both
 * entries the same) and sets it with the code.
 */
class SetPasswordClickAction(
    private val activity: SetWalletPasswordActivity,
    private val binding: SetWalletPasswordBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = binding.etCode.text.toString()
        // Only the code is checked here. When it is empty, the error line shows and nothing
        // reaches the model.
        if (code.isEmpty()) {
            binding.tvError.text = "请输入验证码"
            ViewUtils.setVisible(binding.tvError, true)
            return
        }
        // These are stored before the shared confirm runs, so the model holds this click's entries
        // when it does.
        activity.viewModel.walletCode = code
        activity.viewModel.walletPassword = binding.etPw1.text.toString()
        ActionClickListener(activity, 1).onClick(v)
    }
}
