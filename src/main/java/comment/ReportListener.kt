package comment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.flow.BottomSheetListDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.square.ui.CommentActivity
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import toast.ToastUtils

/** The comment page's more menu on another user's moment: 举报 opens the report page, 拉黑 blocks the author. */
class ReportListener(private val activity: CommentActivity) : BottomSheetListDialog.OnItemClickListener {

    override fun onResult(position: Int, items: List<String>) {
        val details = activity.details ?: return
        when (position) {
            0 -> ARouter.getInstance().build("/module_common/ReportActivity").navigation(activity)
            1 -> {
                val model = ViewModelProvider(activity)[CommentViewModel::class.java]
                val repository = model.repository
                model.viewModelScope.launch {
                    try {
                        val reply = repository.api.addBlackList(repository.run { JSONObject().put("user_id", details.userId).body() })
                        ToastUtils.show(if (reply.code == 200) "拉黑成功" else reply.msg ?: "")
                    } catch (e: Exception) {
                        ToastUtils.show(e.message ?: "网络异常")
                    }
                }
            }
        }
    }
}
