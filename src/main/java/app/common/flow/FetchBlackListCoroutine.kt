/*
 * Loads one page of blocked users, passing both the response and any thrown error to the
 * callback's postValue, so the caller handles success and failure in one place.
 */
package app.common.flow

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.bean.BlackUser
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun CommonViewModel.fetchBlackList(page: Int, callback: LiveRequestCallback<List<BlackUser>?>) {
  repository.request(FetchBlackListRequest(page, repository)::invoke)
    .catch {
      callback.postValue(it)
    }
    .collect {
      callback.postValue(it)
    }
}
