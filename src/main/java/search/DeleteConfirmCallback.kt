package search

import app.click.CommonDialog
import com.star.cosmo.search.ui.SearchActivity

/** The search screen's delete confirm: confirming clears the keyword typed and the results listed. */
class DeleteConfirmCallback(private val activity: SearchActivity) : CommonDialog.ClickListener {
    /**
     * Cancelling leaves the typed keyword and the listed results as they were.
     */
    override fun negativeClick() {}

    override fun positiveClick() {
        activity.binding.editText.setText("")
        activity.viewModel.results.value = emptyList()
    }
}
