/*
 * Fetches gift data for GiftManager with three concurrent requests (box category, full gift list,
 * genre 7) and sorts the results into numbered giftLists slots. All three are awaited before any
 * result is used. The full-list and genre results are applied only when the box request returns
 * code 200; otherwise the box message is shown as a toast.
 */
package app.gift

import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import app.gift.BoxCategoryRequest
import app.gift.GenreGiftRequest
import app.gift.GiftListRequest
import toast.ToastUtils

/**
 * coroutineScope returns only after all three async children finish. If repository is null, each
 * child yields null, so box?.code is not 200 and the toast receives a null message.
 */
suspend fun GiftManager.initGiftData() {
    coroutineScope {
        val boxCategoryRes = async {
            val roomRepository = repository ?: return@async null
            executeRequest(BoxCategoryRequest(roomRepository, JSONObject().put("box_category", 0), null))
        }

        val giftListRes = async {
            val roomRepository = repository ?: return@async null
            executeRequest(GiftListRequest(roomRepository, null))
        }

        val genreGiftRes = async {
            val roomRepository = repository ?: return@async null
            val params = JSONObject().apply {
                put("box_category", 0)
                put("genre", 7)
            }
            executeRequest(GenreGiftRequest(roomRepository, params, null))
        }

        // Because the box check gates everything, a failed box request discards even successful
        // bag and genre responses.
        val box = boxCategoryRes.await()
        val gift = giftListRes.await()
        val genreGiftResult = genreGiftRes.await()

        if (box?.code == 200) {
            box.data?.let { data ->
                data.gift?.let { giftList ->
                    val defGifts = giftList.filter { it.nobel_level > 0 }.map { GiftListBeanItem(it, null) }
                    // Regular gifts: no noble level, not in the bag and not of genre 7
                    val normalGifts =
                        giftList.filter { it.nobel_level == 0 && it.bag_num == 0 && it.genre != 7 }
                            .map { GiftListBeanItem(it, null) }

                    // This stays empty when data.box is null, so slot 1 is cleared rather than
                    // left stale.
                    var newGifts: List<GiftListBeanItem> = ArrayList()
                    data.box?.let {
                        newGifts = it.map { GiftListBeanItem(null, it) }
                    }

                    // Slot layout: 0 regular, 1 box items, 2 genre 7, 3 noble-level gifts, 4 bag
                    // gifts.
                    giftLists[0] = normalGifts
                    giftLists[1] = newGifts
                    giftLists[3] = ArrayList<GiftListBeanItem>() + defGifts
                }
            }

            if (gift?.code == 200) {
                gift.data?.gift?.let {
                    // Only gifts with bag_num > 0 go into the bag slot.
                    giftLists[4] = it.filter { it.bag_num > 0 }.map { gift ->
                        GiftListBeanItem(gift, null)
                    }
                }
            }

            if (genreGiftResult?.code == 200) {
                genreGiftResult.data?.gift?.let { giftList ->
                    giftLists[2] = giftList.map { GiftListBeanItem(it, null) }
                }
            }

            // Only slots 0 and 2 are passed to updateGiftList; the other slots are just stored.
            updateGiftList(giftLists[0])
            updateGiftList(giftLists[2])
        } else {
            ToastUtils.show(box?.msg)
        }
    }
}
