package settings

import android.text.Editable
import android.text.TextWatcher
import com.star.cosmo.mine.ui.settings.InputContentActivity
import ui.binding.MineInputContentBinding

/** Keeps the counter under the text field at "length/limit" as the text changes. */
class InputContentTextWatcher(private val activity: InputContentActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (activity.binding as MineInputContentBinding).numberTag.text = "${s?.length ?: 0}/${activity.maxLength}"
    }
}
