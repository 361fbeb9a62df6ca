package app.room.dialog

import com.fraggjkee.smsconfirmationview.SmsConfirmationView

/** The password field of [dialog]: keeps the digits entered so far for its confirm button. */
class PasswordCodeListener(private val dialog: ChangePasswordDialog) : SmsConfirmationView.OnChangeListener {
    override fun onCodeChange(code: String, isComplete: Boolean) {
        // The code is stored on every change, complete or not, so a partial code is kept too.
        dialog.password = code
    }
}
