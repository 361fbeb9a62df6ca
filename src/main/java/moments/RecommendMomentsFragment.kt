package moments

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.square.BaseListFragment
import app.square.LoadMomentsRequest
import com.star.cosmo.square.data.MomentListParam
import kotlinx.coroutines.launch

/** A feed of the square: the recommended moments (type 0) or those of the users one follows (type 1). */
class RecommendMomentsFragment : BaseListFragment() {

    val type: Int
        get() = arguments?.getInt(ARG_TYPE) ?: 0

    override fun initData() {}

    override fun onFirstVisible() {}

    override fun showLoading() {
        binding.stateLayout.showLoading()
        loadMoments()
    }

    override fun loadMoments() {
        val request = LoadMomentsRequest(viewModel, MomentListParam(page, 20, -1, type), null)
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = request as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    companion object {
        const val ARG_TYPE = "type"

        fun newInstance(type: Int) = RecommendMomentsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }
}
