package app.home

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import request.RoomRequest
import kotlin.coroutines.Continuation

/**
 * Loads page [HomeViewModel.page] of a category's party rooms into [HomeViewModel.partyList]:
 * page 1 replaces the list (loadMode 2), later pages are appended (loadMode 1). Then runs
 * [callback], whether the call worked or not.
 */
class PartyListFetcher(
    private val viewModel: HomeViewModel,
    private val serviceType: Int,
    private val categoryId: Int,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val page = viewModel.page
            val response = viewModel.repository.getMApi().getPartyList(RoomRequest(categoryId, serviceType, page))
            val bean = response.data
            if (response.code == 200 && bean != null) {
                // Chosen from the page requested, before it advances: page 1 gives loadMode 2
                // (replace), any later page 1 (append). Set before partyList so observers read the
                // matching mode.
                viewModel.loadMode = if (page == 1) 2 else 1
                // The page advances only on success, so a failed load retries the same page.
                viewModel.page = page + 1
                viewModel.partyList.value = bean
            } else {
                LogUtils.e("home", response.msg)
            }
        } catch (e: Exception) {
            LogUtils.e("home", e)
        } finally {
            // Runs after an exception too, so the caller always hears the load ended.
            callback()
        }
    }
}
