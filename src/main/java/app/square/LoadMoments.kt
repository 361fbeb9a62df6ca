package app.square

import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.flow.catch

/** Loads a page of moments: momentsData gets it, recommendError a failure, recommendToast the server's refusal. */
suspend fun loadMoments(viewModel: SquareRecommondViewModel, param: MomentListParam) {
    viewModel.repository.fetchMoments(param)
        .catch { viewModel.recommendError.postValue(it.message ?: "网络异常") }
        .collect {
            // Only code 200 with non-null data counts as a page. A 200 without data ends up as a
            // toast of msg.
            if (it.code == 200 && it.data != null) viewModel.momentsData.postValue(it.data)
            else viewModel.recommendToast.postValue(it.msg)
        }
}
