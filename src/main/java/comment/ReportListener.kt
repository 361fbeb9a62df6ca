package comment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.flow.BottomSheetListDialog
import com.star.cosmo.square.ui.CommentActivity
import com.star.cosmo.square.ui.CommentViewModel
import moments.reportOrBlock

/** The comment page's more menu on another user's moment: 举报 opens the report page, 拉黑 blocks the author. */
class ReportListener(private val activity: CommentActivity) : BottomSheetListDialog.OnItemClickListener {

    override fun onResult(position: Int, items: List<String>) {
        // Does nothing until details have loaded. reportOrBlock chooses the action by position and
        // acts on the moment's author.
        val details = activity.details ?: return
        val model = ViewModelProvider(activity)[CommentViewModel::class.java]
        reportOrBlock(position, activity, model.viewModelScope, model.repository, details.userId)
    }
}
