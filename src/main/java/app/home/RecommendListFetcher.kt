/*
 * Coroutine body that loads one page of recommended rooms (category and service type 0) and
 * advances the view model's page counter.
 */
package app.home

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import request.RoomRequest
import kotlin.coroutines.Continuation

/**
 * Loads page [HomeViewModel.page] of the recommended rooms (category 0) into
 * [HomeViewModel.partyList]; [HomeViewModel.pageType] is 2 for the first page, 1 for later ones.
 */
class RecommendListFetcher(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val page = viewModel.page
            val response = viewModel.repository.getMApi().getPartyList(RoomRequest(0, 0, page))
            val bean = response.data
            // The page advances only on a 200 with data. A failed or empty response leaves it
            // unchanged, so the next call asks for the same page again. Page 1 sets pageType 2 and
            // moves page to 2.
            if (response.code == 200 && bean != null) {
                viewModel.pageType = if (page == 1) 2 else 1
                viewModel.page = page + 1
                viewModel.partyList.value = bean
            } else {
                LogUtils.e("home", response.msg)
            }
        } catch (e: Exception) {
            LogUtils.e("home", e)
        }
    }
}
