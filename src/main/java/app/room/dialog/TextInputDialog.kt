package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.message.ui.MessageActionClickListener
import app.room.binding.DialogTextInputBinding

/**
 * Asks for a line of text (the room password at entry): [confirm] hands it on and closes the
 * dialog; the confirm button is `app.message.ui.MessageActionClickListener` kind 4.
 */
class TextInputDialog(private val title: String, private val onConfirm: (String) -> Unit) : DialogFragment() {

    /**
     * This is set in onCreateView. Reading it earlier throws.
     */
    lateinit var binding: DialogTextInputBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTextInputBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        binding.tvConfirm.setOnClickListener(MessageActionClickListener(this, 4))
    }

    /**
     * Any text, the empty string included, is handed on without checks.
     */
    fun confirm(content: String) {
        // dismiss() is called before [onConfirm], so the callback runs once closing has begun.
        dismiss()
        onConfirm(content)
    }
}
