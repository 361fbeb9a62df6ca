/*
 * Coroutine body that builds the home list header from two API calls and posts the result to
 * homeList.
 */
package app.home

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.home.bean.QuickMultipleEntity
import com.star.cosmo.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import request.RoomRequest
import kotlin.coroutines.Continuation

/**
 * Loads the home party page: the banners (entity 0) and the room categories (entity 1) go to
 * [HomeViewModel.homeList]; when either call fails the list is empty.
 */
class RefreshBlock(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = try {
            val api = viewModel.repository.getMApi()
            val banners = api.getRoomBanner(RoomRequest())
            // The calls run one after another; an exception in either skips the rest and posts an
            // empty list.
            val categories = api.getRoomCategory(RoomRequest())
            if (banners.code == 200 && categories.code == 200) {
                // The list holds a type-3 entity carrying the banners, then a type-4 entity
                // carrying the categories; a null data field becomes an empty list.
                listOf(
                    QuickMultipleEntity(3).apply { bannerList = banners.data ?: emptyList() },
                    QuickMultipleEntity(4).apply { tabList = categories.data ?: emptyList() }
                )
            } else {
                LogUtils.e("home", banners.msg, categories.msg)
                emptyList()
            }
        } catch (e: Exception) {
            LogUtils.e("home", e)
            emptyList()
        }
        // Because postValue is used, observers get the update on the main thread whatever
        // dispatcher this runs on.
        viewModel.homeList.postValue(list)
    }
}
