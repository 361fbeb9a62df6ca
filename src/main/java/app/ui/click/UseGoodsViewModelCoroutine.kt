package app.ui.click

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch

// 装扮
internal suspend fun DecorationViewModel.useGoodsViewModelCoroutine(goodsId: Int, callback: LiveRequestCallback<Empty>) {
    // Failures and results both go to the callback; catch keeps the exception from reaching the
    // caller.
    repository.request { repository.useGoods(goodsId) }.catch {
        callback.postValue(it)
    }.collect {
        callback.postValue(it)
    }
}
