package app.room.dialog

import android.widget.EditText

/** Puts [text] into the field as typed by the user would leave it: the cursor after it. */
fun EditText.setOriginText(text: String) {
    setText(text)
    // The selection is set after setText, so the cursor lands at the end and not at 0.
    setSelection(text.length)
}
