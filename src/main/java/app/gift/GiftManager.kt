package app.gift

import androidx.lifecycle.MutableLiveData
import app.room.dialog.RoomCommonRepository
import com.blankj.utilcode.util.Utils
import com.star.cosmo.room.bean.GiftListBean.Gift
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The gift catalogue of the gift panel, loaded ahead of time: [giftLists] holds the panel's five
 * tabs (normal, boxes, genre 7, noble, bag); gifts pushed through [updateGiftList] are kept by id.
 * The gift panel names it GiftListManager.
 */
class GiftManager {

    var repository: RoomCommonRepository? = RoomCommonRepository(Utils.getApp())

    /**
     * There are always five slots, each empty until loaded, so a tab never reads null.
     */
    val giftLists: Array<List<GiftListBeanItem>> = Array(5) { emptyList() }

    /** Every gift of the catalogue by id. */
    val gifts = LinkedHashMap<Int, Gift>()

    /** The panel's five lists, as the gift panel reads them. */
    val list: List<List<GiftListBeanItem>> get() = giftLists.toList()

    /** Counts each reload of [giftLists]; the panel's pages show the lists again when it changes. */
    val loaded = MutableLiveData(0)

    fun updateGiftList(list: List<GiftListBeanItem>) {
        // Guarded by the map itself. Items without a gift are skipped, and a later gift with the
        // same id replaces the earlier one.
        synchronized(gifts) {
            list.forEach { item -> item.gift?.let { gifts[it.id] = it } }
        }
    }

    /** Loads the lists again (balances and bag counts change with each gift sent), then tells the pages and runs [then] on the main thread. */
    fun postEvent(then: () -> Unit) {
        // The scope is new and tied to no lifecycle, so the reload runs on after the panel closes.
        CoroutineScope(Dispatchers.IO).launch {
            repository = RoomCommonRepository(Utils.getApp())
            initGiftData()
            withContext(Dispatchers.Main) {
                // LiveData value must be set on the main thread. A null value counts as 0.
                loaded.value = (loaded.value ?: 0) + 1
                then()
            }
        }
    }

    companion object holder {
        /**
         * Created on first use. Kotlin's lazy is synchronized by default.
         */
        val instance: GiftManager by lazy { GiftManager() }
    }
}
