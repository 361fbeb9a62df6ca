package app.picker

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

/**
 * A date picker dialog: a date between [Builder.minTime] and [Builder.maxTime] is chosen and
 * [Builder.onChoose] gets it in epoch milliseconds when the confirm button is tapped.
 */
class DatePickerDialog(context: Context, private val builder: Builder) : Dialog(context) {

    /** The picker, for the date shown. */
    val datePicker: DatePicker = DatePicker(context)

    /** The confirm button. */
    val confirmButton: Button = Button(context)

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        // An empty title adds no title view at all.
        if (builder.title.isNotEmpty()) content.addView(TextView(context).apply { text = builder.title })
        // 0 means no bound, so the picker keeps its own limits.
        if (builder.minTime > 0) datePicker.minDate = builder.minTime
        if (builder.maxTime > 0) datePicker.maxDate = builder.maxTime
        // 0 leaves the picker on its initial date, today.
        if (builder.defaultMillis > 0) {
            val shown = Calendar.getInstance().apply { timeInMillis = builder.defaultMillis }
            // Calendar months and DatePicker months are both 0-based, so the month passes through
            // unchanged.
            datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH))
        }
        content.addView(datePicker)
        confirmButton.text = builder.confirmText
        confirmButton.setOnClickListener {
            val picked = Calendar.getInstance()
            // clear() drops the time of day, so the result is local midnight of the picked date.
            picked.clear()
            picked.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            // Dismissed before onChoose runs; with no onChoose, the tap only closes the dialog.
            dismiss()
            builder.onChoose?.invoke(picked.timeInMillis)
        }
        content.addView(confirmButton)
        setContentView(content)
    }

    /** What the dialog shows and where the chosen date goes. */
    class Builder(@JvmField val context: Context) {
        @JvmField
        var style: Int = 0

        @JvmField
        var title: String = ""

        @JvmField
        var showTodayButton: Boolean = true

        /** The fields shown: 0 year, 1 month, 2 day. */
        @JvmField
        var displayTypes: IntArray = intArrayOf(0, 1, 2)

        @JvmField
        var showDateLabel: Boolean = true

        @JvmField
        var themeColor: Int = 0

        @JvmField
        var labelMode: Int = 0

        /**
         * Epoch milliseconds; 0 or less leaves the lower bound unset.
         */
        @JvmField
        var minTime: Long = 0

        /**
         * Epoch milliseconds; 0 or less leaves the upper bound unset.
         */
        @JvmField
        var maxTime: Long = 0

        /** The date shown first, in epoch milliseconds; 0 for today. */
        @JvmField
        var defaultMillis: Long = 0

        /**
         * Gets local midnight of the chosen date, in epoch milliseconds.
         */
        @JvmField
        var onChoose: ((Long) -> Unit)? = null

        /**
         * Empty by default, which leaves the confirm button without text.
         */
        @JvmField
        var confirmText: String = ""
    }

    companion object {
        fun builder(context: Context): Builder = Builder(context)
    }
}
