package toast

/** Short messages of the account screens, shown as the app's toasts. */
object ToastHelper {
    /**
     * JvmStatic lets Java call ToastHelper.show without going through INSTANCE.
     */
    @JvmStatic
    fun show(text: CharSequence?) = ToastUtils.show(text)
}
