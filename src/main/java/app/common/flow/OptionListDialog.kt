/*
 * Shows items as an AlertDialog list; a tap passes the tapped index and the whole list to
 * itemClickListener, if one is set. setItems must run before show, because show reads the list at
 * that moment.
 */
package app.common.flow

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A list of options; the one tapped goes to [itemClickListener] by its place. */
class OptionListDialog(private val context: Context) {
    /**
     * Empty until setItems is called, so an earlier show opens an empty list.
     */
    private var items: List<String> = emptyList()
    @JvmField var itemClickListener: OnOptionSelectedListener? = null

    fun interface OnOptionSelectedListener {
        fun onRelationOptionSelected(type: Int, imgList: List<String>)
    }

    fun setItems(items: List<String>) {
        this.items = items
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray()) { _, which -> itemClickListener?.onRelationOptionSelected(which, items) }
            .show()
    }
}
