package moments

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.common.flow.BottomSheetListDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.square.data.MomentsDetails
import kotlinx.coroutines.launch
import org.json.JSONObject
import toast.ToastUtils

/** The menu of another user's moment in the feed: 举报 opens the report page, 拉黑 blocks its author. */
class OtherMomentMenuListener(
    val item: MomentsDetails,
    val activity: AppCompatActivity,
    val fragment: RecommendMomentsFragment
) : BottomSheetListDialog.OnItemClickListener {

    override fun onResult(position: Int, items: List<String>) {
        when (position) {
            0 -> ARouter.getInstance().build("/module_common/ReportActivity").navigation(activity)
            1 -> {
                val repository = fragment.viewModel.repository
                fragment.viewModel.viewModelScope.launch {
                    try {
                        val reply = repository.api.addBlackList(repository.run { JSONObject().put("user_id", item.userId).body() })
                        ToastUtils.show(if (reply.code == 200) "拉黑成功" else reply.msg ?: "")
                    } catch (e: Exception) {
                        ToastUtils.show(e.message ?: "网络异常")
                    }
                }
            }
        }
    }
}
