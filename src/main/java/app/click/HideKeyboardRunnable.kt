/*
 * Hides the soft keyboard opened for the SMS confirmation view, then dismisses its dialog; as a
 * Runnable it can be posted to run later.
 */
package app.click

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.fraggjkee.smsconfirmationview.SmsConfirmationView

class HideKeyboardRunnable(val dialog: SmsConfirmDialog, val view:SmsConfirmationView) : Runnable {
    override fun run() {
        val inputMethodManager =
            dialog.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        dialog.dismiss()
    }

}
