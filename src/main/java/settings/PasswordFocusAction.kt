package settings

import android.view.View
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity
import pe.ViewUtils
import ui.binding.SetWalletPasswordBinding

/** Entering the password again hides the error line of the last try. */
class PasswordFocusAction(
    private val activity: SetWalletPasswordActivity,
    private val binding: SetWalletPasswordBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus leaves the error line as it is; only gaining focus hides it.
        if (hasFocus) ViewUtils.setVisible(binding.tvError, false)
    }
}
