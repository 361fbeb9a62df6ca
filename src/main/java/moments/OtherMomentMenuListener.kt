package moments

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.common.flow.BottomSheetListDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.square.data.MomentsDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import square.SquareRepository
import toast.ToastUtils

/** The menu of another user's moment in the feed: 举报 opens the report page, 拉黑 blocks its author. */
class OtherMomentMenuListener(
    val item: MomentsDetails,
    val activity: AppCompatActivity,
    val fragment: RecommendMomentsFragment
) : BottomSheetListDialog.OnItemClickListener {

    override fun onResult(position: Int, items: List<String>) {
        // The request runs in the fragment's view model scope, so it continues after the sheet
        // closes. item.userId is the author who gets blocked.
        reportOrBlock(position, activity, fragment.viewModel.viewModelScope, fragment.viewModel.repository, item.userId)
    }
}

/** Another user's moment's menu (the feed's and the comment page's): 举报 opens the report page, 拉黑 blocks [userId] in [scope]. */
fun reportOrBlock(position: Int, activity: Activity, scope: CoroutineScope, repository: SquareRepository, userId: Int) {
    // Only positions 0 and 1 act. Any other position does nothing.
    when (position) {
        0 -> ARouter.getInstance().build("/module_common/ReportActivity").navigation(activity)
        1 -> scope.launch {
            try {
                val reply = repository.api.addBlackList(repository.run { JSONObject().put("user_id", userId).body() })
                // Only code 200 counts as blocked. Any other code shows the server's message, or
                // an empty text when it sends none.
                ToastUtils.show(if (reply.code == 200) "拉黑成功" else reply.msg ?: "")
            } catch (e: Exception) {
                // A thrown error shows its own message, and 网络异常 only when it has none.
                ToastUtils.show(e.message ?: "网络异常")
            }
        }
    }
}
