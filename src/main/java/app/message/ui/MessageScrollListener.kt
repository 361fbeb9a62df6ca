/*
 * Asks the activity's message view model for more system messages whenever the message list is
 * scrolled so that its first item is fully visible.
 */
package app.message.ui

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.star.cosmo.message.ui.global.GlobalMessageActivity

class MessageScrollListener(
    private val activity: GlobalMessageActivity
) : RecyclerView.OnScrollListener() {
    // 监听RecyclerView的滚动
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // No request is made while the activity reports isLoading.
        if (activity.isLoading) return
        // Reads the activity's rvMessage rather than the recyclerView argument, and that list must
        // use a LinearLayoutManager.
        val layoutManager = activity.binding.rvMessage.layoutManager as LinearLayoutManager

        // 获取当前可见的第一个项目
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // 检查是否滚动到顶部
        if (firstVisibleItemPosition == 0) {
            Log.d("RecyclerView", "Scrolled to the first item")
            activity.messageViewModel.sysMsg(false)
        }
    }
}
