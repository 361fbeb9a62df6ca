/*
 * Builds its whole view in code, with no layout file: one centered TextView per item inside a
 * scrolling column. Labels come from the given function, which falls back to toString.
 */
package app.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import symeili.top.aowu.R

/**
 * Bottom sheet listing [list] as lines of text ([textGenerator]); a tapped line's item goes to
 * [onItemClick] and the sheet closes.
 */
class BottomTextListDialog<T>(
    private val list: List<T>,
    private val onItemClick: (T) -> Unit,
    private val textGenerator: (T) -> String = { it.toString() },
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created, for the
        // bottom-sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.forEach { item ->
            column.addView(TextView(context).apply {
                text = textGenerator(item)
                gravity = Gravity.CENTER
                textSize = 16f
                // The hex value is a Long literal in Kotlin, so it needs toInt for setTextColor;
                // its FF alpha makes the color opaque.
                setTextColor(0xFF333333.toInt())
                // Converts 14 dp to pixels for the top and bottom padding: at density 3.0 that is
                // 42 px each.
                setPadding(0, (14 * density).toInt(), 0, (14 * density).toInt())
                setOnClickListener {
                    // The callback runs before dismiss, while the fragment is still attached.
                    onItemClick(item)
                    dismiss()
                }
            })
        }
        return ScrollView(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(column)
        }
    }

    // Passes the fragment's own tag, which is null until the fragment has been added, so the sheet
    // is shown untagged.
    fun show(manager: FragmentManager) = show(manager, tag)
}
