package clipboard

import com.blankj.utilcode.util.ClipboardUtils

/** Puts a text on the system clipboard (a null text as the word "null", as the copy's toast shows it). */
object ClipboardHelper {
    @JvmStatic
    fun copy(text: String?) = ClipboardUtils.copyText(text.toString())
}
