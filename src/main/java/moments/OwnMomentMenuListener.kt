/*
 * Handles a choice in the own moment's bottom-sheet menu: only position 0 acts, deleting the
 * moment through the feed view model's repository inside that model's scope while the fragment's
 * loading view shows. Both the error path and the result path hide the loading view again.
 */
package moments

import androidx.lifecycle.viewModelScope
import app.common.flow.BottomSheetListDialog
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.square.data.MomentsDetails
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import toast.ToastUtils

/** The menu of one's own moment in the feed: 删除 deletes it, and its row goes. */
class OwnMomentMenuListener(val fragment: RecommendMomentsFragment, val item: MomentsDetails) :
    BottomSheetListDialog.OnItemClickListener {

    override fun onResult(position: Int, items: List<String>) {
        if (position != 0) return
        fragment.loadingView.toggleVisibility(true)
        val model = fragment.viewModel
        model.viewModelScope.launch {
            model.repository.deleteMoment(item.momentsId)
                .catch {
                    fragment.loadingView.toggleVisibility(false)
                    ToastUtils.show(it.message ?: "网络异常")
                }
                .collect {
                    fragment.loadingView.toggleVisibility(false)
                    if (it.code == 200) {
                        val data = fragment.momentAdapter.data
                        // The row is looked up by moment id when the answer comes, not by a kept
                        // position; if no row matches, nothing is removed and the toast still
                        // shows.
                        val index = data.indexOfFirst { m -> m.momentsId == item.momentsId }
                        if (index >= 0) {
                            data.removeAt(index)
                            fragment.momentAdapter.notifyDataSetChanged()
                        }
                        ToastUtils.show("动态已删除")
                    } else {
                        ToastUtils.show(it.msg ?: "")
                    }
                }
        }
    }
}
