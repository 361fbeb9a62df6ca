/*
 * Builds only CommonViewModel, calling the supplier for the remote repository at each creation and
 * pairing it with a new local repository.
 */
package lf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.flow.CommonRepository
import com.star.cosmo.common.ui.CommonViewModel
import flow.LocalCommonRepository

/** Builds the view models that screens share outside Hilt's per-screen factory: [CommonViewModel]. */
class ViewModelFactory(private val commonRepository: () -> CommonRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException with this message.
        require(modelClass == CommonViewModel::class.java) { "unknown view model $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return CommonViewModel(commonRepository(), LocalCommonRepository()) as T
    }
}
