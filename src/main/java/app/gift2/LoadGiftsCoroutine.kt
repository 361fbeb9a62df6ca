/*
 * Coroutine body that fetches the gift catalogue and fills the wish-gift sheet's adapter, or
 * toasts the server message.
 */
package app.gift2

import app.room.dialog.RoomCommonRepository
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastUtils
import kotlin.coroutines.Continuation

/** Loads the gift catalogue (v1/gift/index, box category 0) into the wish-gift sheet's list. */
class LoadGiftsCoroutine(
    private val dialog: WishGiftDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a presenter there is no API, so nothing loads and no toast shows.
        val api = dialog.presenter?.api ?: return
        val response = executeRequest { api.giftIndex(RoomCommonRepository.jsonBody(JSONObject().put("box_category", 0))) }
        if (response?.code == 200) {
            // Each gift is wrapped with a null second field; a missing data or gift list clears
            // the sheet to empty.
            dialog.adapter?.setList(response.data?.gift?.map { GiftListBeanItem(it, null) } ?: emptyList())
        } else {
            ToastUtils.show(response?.msg)
        }
    }
}
