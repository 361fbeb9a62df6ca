/*
 * Reads the user's detail from the local repository and passes its data to userCenterLiveData on
 * code 200. Afterwards, and also on failure, it hands a LoadByRemoteJob to d1_2.a, flagged true
 * only when the local read returned 200.
 */
package app.common.flow

import androidx.lifecycle.d1_2
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun CommonViewModel.fetchUserInfoDetail(userId: Int) {
  localRepository.request(UserInfoDetailRequest(userId, null))
    .catch {
      d1_2.a(this@fetchUserInfoDetail, LoadByRemoteJob(this@fetchUserInfoDetail, userId, false, null))
    }
    .collect {
      if (it.code == 200) {
        userCenterLiveData.k(it.data!!)
      }
      d1_2.a(this, LoadByRemoteJob(this, userId, it.code == 200, null))
    }
}
