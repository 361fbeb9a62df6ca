/*
 * One entry point for the app's toasts. Each show variant and the top-level showToast forward to
 * show, so all levels look alike.
 */
package toast

import com.hjq.toast.Toaster

/** The app's toasts, shown through Toaster. */
object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence?) {
        // Null or empty text is dropped, so callers may pass an unset message without getting a
        // blank toast.
        if (!text.isNullOrEmpty()) Toaster.show(text)
    }

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun showError(text: CharSequence?) = show(text)

    @JvmStatic
    fun showSuccess(text: CharSequence?) = show(text)

    @JvmStatic
    fun showInfo(text: CharSequence?) = show(text)

    @JvmStatic
    fun showWarning(text: CharSequence?) = show(text)
}

/** Shows the text as the app's toast. */
fun showToast(text: CharSequence?) = ToastUtils.show(text)
