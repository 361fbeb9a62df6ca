/*
 * Shows one category's decoration gifts in a 3-column grid, with a row of box configs above it.
 * setupViews wires the adapters and listeners. refreshData sets the loading state and calls
 * loadData, which sends the config request and the gift request together. Both requests report
 * problems through showLoadError, which reads the loading state to decide whether to show the
 * error view. category must be assigned before any load, and page is read by both loadData and
 * showLoadError.
 */
package app.ui.click

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.MineFragmentMyGiftBinding
import com.blankj.utilcode.util.ActivityUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.view.GridSpacingItemDecoration
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import util.DensityUtil
import eh.ConfigAdapter
import x7.ConfigItemClickListener
import kotlin.properties.Delegates
import pe.ViewUtils
import w7.GiftRefreshListener
import com.drake.statelayout.Status

class DecorationGiftFragment : InjectableFragment<MineFragmentMyGiftBinding, DecorationViewModel>() {

    /**
     * Reading category before it is assigned throws IllegalStateException, so it must be set
     * before refreshData or requestGifts runs.
     */
    var category: Int by Delegates.notNull()
    val viewModel: DecorationViewModel by viewModels()
    val gifts = ArrayList<GiftListBean.Gift>()
    val giftAdapter = MyGiftAdapter()
    val configAdapter = ConfigAdapter()
    var page = 1

    override fun createBinding(): MineFragmentMyGiftBinding {
        return MineFragmentMyGiftBinding.inflate(layoutInflater)
    }

    override fun setupViews(binding: MineFragmentMyGiftBinding) = with(binding) {
        rvConfigBox.adapter = configAdapter
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        configAdapter.setOnItemClickListener(ConfigItemClickListener(this@DecorationGiftFragment, activity))
        val manager = GridLayoutManager(requireActivity(), 3)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, DensityUtil.dpToPx(10f), DensityUtil.dpToPx(10f), DensityUtil.dpToPx(20f))
        )
        // The adapter gets gifts itself, which is why loadData changes gifts and then only sends
        // notify calls.
        giftAdapter.setNewInstance(gifts)
        giftAdapter.loadMoreModule.setOnLoadMoreListener(PageChangeListener(this@DecorationGiftFragment))
        recyclerView.adapter = giftAdapter
        // Load more stays off until loadData gets a first page of 20 or more gifts.
        giftAdapter.loadMoreModule.isEnableLoadMore = false
        swipeRefreshLayout.setOnRefreshListener(GiftRefreshListener(this@DecorationGiftFragment))
        giftAdapter.setOnItemChildClickListener(GiftItemClickListener(this@DecorationGiftFragment))
    }

    override fun observeData() {}

    /** The gift page [page] (and the box row) again, as loading more and a closed box result ask. */
    fun requestGifts() = loadData()

    override fun refreshData() {
        // Setting LOADING here is what lets showLoadError switch to the error view; a failed swipe
        // refresh or load more keeps the current content.
        mBinding.stateLayout.showLoading()
        loadData()
    }

    companion object
}

/**
 * Both requests start without waiting for each other, and each callback updates only its own
 * views, so they may finish in either order.
 */
private fun DecorationGiftFragment.loadData() {
    viewModel.configByCategoryViewModelCoroutine(category, object : LiveRequestCallback<ConfigsByCategoryBean>(requireActivity()) {
        override fun onSuccessful(response: BaseResponse<ConfigsByCategoryBean>) {
            // Only a 200 with non-null box_configs is accepted: an empty list hides the box row, a
            // filled one shows it and replaces the adapter items with a copy, and any other reply
            // goes to showLoadError.
            if (response.code == 200 && response.data?.box_configs != null) {
                if (response.data?.box_configs.isNullOrEmpty()) {
                    ViewUtils.setVisible(mBinding.rvConfigBox, false)
                    return
                }
                ViewUtils.setVisible(mBinding.rvConfigBox, true)
                configAdapter.setList(response.data?.box_configs?.toMutableList()!!)
                configAdapter.notifyDataSetChanged()
                return
            }
            showLoadError("暂无数据")
        }

        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            showLoadError("网络异常")
        }

    })

    viewModel.getGiftViewModelCoroutine(object : LiveRequestCallback<GiftListBean>(requireActivity()) {
        override fun onSuccessful(response: BaseResponse<GiftListBean>) {
            if (response.code == 200) {
                val list = response.data?.gift
                // On a 200, a missing or empty gift list is treated as an error, not as an empty
                // page.
                if (list.isNullOrEmpty()) {
                    showLoadError("暂无数据")
                } else {
                    if (mBinding.swipeRefreshLayout.isRefreshing) {
                        mBinding.swipeRefreshLayout.isRefreshing = false
                    }
                    if (giftAdapter.loadMoreModule.isLoading) {
                        giftAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // Page 1 replaces the list: 20 or more items switch load more on, and gifts is
                    // cleared before the new items are added.
                    if (page == 1) {
                        if (list.isNotEmpty()) {
                            if (list.size >= 20) {
                                giftAdapter.loadMoreModule.isEnableLoadMore = true
                            }
                            mBinding.stateLayout.showContent()
                        }else {
                            mBinding.stateLayout.showEmpty()
                        }
                        gifts.clear()
                    }
                    // Fewer than 20 items marks the last page. For example, 7 items end load more,
                    // while 20 keep it open.
                    if (list.size < 20) {
                        giftAdapter.loadMoreModule.loadMoreEnd()
                    }
                    if (list.isNotEmpty()) {
                        gifts.addAll(list)
                        if (page == 1) {
                            giftAdapter.notifyDataSetChanged()
                        }else {
                            // Later pages insert only the new range: with 20 gifts shown and 12
                            // arriving, gifts grows to 32 and positions 20 to 31 are inserted.
                            giftAdapter.notifyItemRangeInserted(gifts.size - list.size, list.size)
                        }
                    }
                }
            } else {
                showLoadError("暂无数据")
            }
        }

        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            showLoadError("网络异常")
        }

    })
}

private fun DecorationGiftFragment.showLoadError(text: String) {
    if (mBinding.swipeRefreshLayout.isRefreshing) {
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    // If a load more was in progress, page steps back by one and the adapter's load more is marked
    // failed.
    if (giftAdapter.loadMoreModule.isLoading) {
        page--
        giftAdapter.loadMoreModule.loadMoreFail()
    }

    // The error view, with the given text, appears only while the layout is still loading.
    if (mBinding.stateLayout.status == Status.LOADING) {
        mBinding.stateLayout.onError(ErrorMessageSetter(this, text))
        mBinding.stateLayout.showError()
    }
}
