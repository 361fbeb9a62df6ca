/*
 * Opens a box for the given config and count, then shows the result. The coroutine suspends on a
 * CompletableDeferred handed to AnimLoadListener, so it resumes only once that listener completes
 * it. A 200 code with data opens RaffleResultDialog; any other code toasts the server message.
 */
package app.ui.click

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.room.bean.RaffleBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.blankj.utilcode.util.LogUtils
import toast.ToastUtils

internal suspend fun CoroutineScope.openBoxCoroutine(
    context: DecorationGiftFragment,
    config: ConfigsByCategoryBean.BoxConfig,
    count: Int
) {
    try {
        // 开盒
        val response = async {
            // 创建一个等待对象
            val deferred = CompletableDeferred<Any?>()
            context.viewModel.openBox(config.id, count, 3, AnimLoadListener(deferred,context.requireActivity()))
            // 等待对象完成事件
            deferred.await()
        }.await() as BaseResponse<RaffleBean>?
        if (response!=null) {
            LogUtils.d("next")
            if (response.code == 200) {
                response.data?.let {
                    // 弹窗
                    val show = RaffleResultDialog(it, RaffleDismissCallback(context))
                    show.show(context.requireActivity().supportFragmentManager, show.tag)
                }
            }
            // 失败
            if (response.code != 200) {
                ToastUtils.show(response.msg)
            }
        }
    } catch (error: Exception) {
        error.printStackTrace()
        return
    }
}
