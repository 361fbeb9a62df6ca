/*
 * Handles a tap in the more menu: only the first item acts, and only once the page has loaded the
 * moment's details. The request's flow is collected in the view model's scope, and its outcome is
 * set on that view model's LiveData for the activity to react to.
 */
package comment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.flow.BottomSheetListDialog
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.square.ui.CommentActivity
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The comment page's more menu on one's own moment: 删除 deletes the moment; the page's
 * deleteMomentSuccess closes it, deleteMomentError shows why not.
 */
class DeleteMomentListener(private val activity: CommentActivity) : BottomSheetListDialog.OnItemClickListener {

    override fun onResult(position: Int, items: List<String>) {
        val details = activity.details
        // Other items, and a page without details, do nothing.
        if (position != 0 || details == null) return
        // Scoped to the activity, so this is the same view model the page observes.
        val model = ViewModelProvider(activity)[CommentViewModel::class.java]
        model.viewModelScope.launch {
            model.repository.deleteMoment(details.momentsId)
                .catch { model.deleteMomentError.value = it.message ?: "网络异常" }
                .collect {
                    // Code 200 reports success even without data, using an Empty with an empty
                    // text. Any other code reports msg, or an empty text when msg is missing.
                    if (it.code == 200) model.deleteMomentSuccess.value = it.data ?: Empty("")
                    else model.deleteMomentError.value = it.msg ?: ""
                }
        }
    }
}
