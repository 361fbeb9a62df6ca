/*
 * Function object that builds a loading dialog for the activity hosting the given dialog when
 * invoked.
 */
package app.message.ui

import com.star.cosmo.common.ktx.loadingDialog

class LoadingDialogLazyInit(
    private val dialog: MessageDamkuDialog
) : () -> Any? {
    override fun invoke(): Any? {
        val activity = dialog.requireActivity()
        return loadingDialog(activity)
    }
}
