/*
 * Coroutine body that sends a gift reward and reacts to the server code. It builds the request
 * JSON from the selected item, the room, the selected count and the target seats, then runs it
 * through executeRequest. Code 200 shows a success toast and reports true. Code 5000 opens a
 * confirm dialog whose confirm action routes to the noble page. Any other outcome, including a
 * null service or a null response, reports false and toasts the message.
 */
package app.room.dialog

import androidx.fragment.app.FragmentActivity
import app.click.ConfirmDialog
import app.common.dialog.DialogUtil
import toast.ToastUtils
import app.router.RouterUtils
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.bean.GiftSeatBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog
import kotlinx.coroutines.CoroutineScope

class GiftRewardSender(
    private val item: GiftListBean.GiftListBeanItem?,
    private val dialog: RoomSelectGiftDialog,
    private val roomInfo: RoomInfoBean,
    private val seats: List<GiftSeatBean>,
    private val callback: ((Boolean) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = dialog.balanceService
        val response = if (repository != null) {
            // A null item or gift falls back to gift id 0, and isBag is 1 only for items from the
            // bag.
            val giftId = item?.gift?.gift_id ?: 0
            val isBag = if (item?.isFromBag() == true) 1 else 0
            val params = RoomCommonRepository.buildGiftJson(
                giftId,
                roomInfo.room_id,
                roomInfo.room_number,
                isBag,
                dialog.selectedCount,
                seats
            )
            executeRequest { GiftRewardRequest(repository, params) }
        } else null

        if (response != null && response.code == 200) {
            ToastUtils.show("送礼成功")
            callback?.invoke(true)
        } else if (response != null && response.code == 5000) {
            val dialog2 = ConfirmDialog()
            dialog2.message = response.msg
            dialog2.confirmText = "去开通"
            dialog2.cancelText = "取消"
            dialog2.onConfirm = {
                RouterUtils.build(it, "\$this\$null", "/module_business/NobleActivity").navigation(dialog2.requireActivity())
            }
            dialog2.onCancel = { dialog2.dismiss() }
            // Assumes the gift dialog's context is a FragmentActivity, or the cast throws.
            DialogUtil.show(dialog2, dialog.context as FragmentActivity)
        } else {
            callback?.invoke(false)
            ToastUtils.show(response?.msg)
        }
    }
}
