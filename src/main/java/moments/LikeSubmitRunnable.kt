package moments

import androidx.lifecycle.viewModelScope
import com.star.cosmo.square.data.MomentsDetails
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import toast.ToastUtils

/** Sends the like state a moment has now (after the taps of the last second) to the server. */
class LikeSubmitRunnable(private val fragment: RecommendMomentsFragment, private val item: MomentsDetails) : Runnable {
    override fun run() {
        val model = fragment.viewModel
        // Runs in the view model's scope, not the fragment's.
        model.viewModelScope.launch {
            // Sends the like state read when this runs, not the state at the time of the tap.
            model.repository.thumbsup(item.momentsId, item.isAlreadyLike)
                .catch { ToastUtils.show(it.message) }
                .collect { if (it.code != 200) ToastUtils.show(it.msg) }
        }
    }
}
