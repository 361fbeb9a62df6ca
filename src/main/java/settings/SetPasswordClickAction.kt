package settings

import android.view.View
import com.star.cosmo.common.ktx.isAllDigits
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity
import pe.ViewUtils
import ui.binding.SetWalletPasswordBinding

/**
 * The wallet password screen's confirm: the code must be entered, the password six digits and both
 * entries the same; otherwise the error line says which. Then the password is set with the code.
 */
class SetPasswordClickAction(
    private val activity: SetWalletPasswordActivity,
    private val binding: SetWalletPasswordBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = binding.etCode.text.toString()
        val password = binding.etPw1.text.toString()
        val again = binding.etPw2.text.toString()
        val error = when {
            code.isEmpty() -> "请输入验证码"
            !isAllDigits(password) -> "密码是6位数字"
            password.length < 6 || again.length < 6 -> "密码长度不能小于6位"
            password != again -> "两次密码输入不一致"
            else -> null
        }
        if (error != null) {
            binding.tvError.text = error
            ViewUtils.setVisible(binding.tvError, true)
            return
        }
        activity.loadingDialog.show()
        activity.viewModel.setWalletPassword(code, password)
    }
}
