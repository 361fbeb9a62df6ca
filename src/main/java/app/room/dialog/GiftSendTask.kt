/*
 * Runs as a suspend block on a coroutine scope: it builds the request from the dialog's balance
 * service, selected count and chosen seats, awaits it, then reports the outcome.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.LoadingFragmentDialog
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.bean.GiftSeatBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils

/**
 * Gives every gift of the bag to the one chosen user (v1/gift/reward_all_gift), then closes the
 * [loading] dialog and tells [callback] whether it was given.
 */
class GiftSendTask(
    private val item: GiftListBean.GiftListBeanItem?,
    private val dialog: RoomSelectGiftDialog,
    private val roomInfo: RoomInfoBean,
    private val seats: List<GiftSeatBean>,
    private val loading: LoadingFragmentDialog,
    private val callback: ((Boolean) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = dialog.balanceService
        // With no balance service the request is skipped and the response stays null, which ends
        // in the failure branch.
        val response = if (repository != null) {
            val params = RoomCommonRepository.buildGiftJson(
                item?.gift?.gift_id ?: 0,
                roomInfo.room_id,
                roomInfo.room_number,
                1,
                dialog.selectedCount,
                seats
            )
            executeRequest(RewardAllGiftCoroutine(repository, params))
        } else null
        // The loading dialog closes before either outcome, so it is dismissed on failure too.
        loading.dismiss()
        // Only code 200 counts as success; on failure the callback gets false before the toast
        // shows the response's message.
        if (response != null && response.code == 200) {
            ToastUtils.show("送礼成功")
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
            ToastUtils.show(response?.msg)
        }
    }
}
