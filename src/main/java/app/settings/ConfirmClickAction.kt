package app.settings

import android.view.View
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity
import toast.ToastUtils
import ui.binding.MineRealNameSettingActivityBinding

/**
 * The real-name form's confirm: the name must be given and the ID number be one of 18 characters
 * (17 digits and a digit or X); then the identity is handed on for its face-verification ticket.
 */
class ConfirmClickAction(private val activity: RealNameAuthenticationActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = activity.binding as MineRealNameSettingActivityBinding
        val name = binding.accountEditText.text.toString().trim()
        // Uppercasing lets a lowercase trailing x pass as X.
        val number = binding.idEditText1.text.toString().trim().uppercase()
        if (name.isEmpty()) {
            ToastUtils.show("请输入真实姓名")
            return
        }
        // Only the form is checked: 17 digits, then a digit or X. The check digit's value is not
        // verified.
        if (!Regex("^\\d{17}[\\dX]$").matches(number)) {
            ToastUtils.show("请输入正确的身份证号")
            return
        }
        activity.loadingDialog.show()
        val model = activity.viewModel
        model.realName = name
        model.idCardNumber = number
        // This is set last, after the name and number, because observers of this flag read both.
        model.idCardSubmitted.value = true
    }
}
