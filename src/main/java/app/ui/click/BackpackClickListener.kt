/*
 * Handles pull-to-refresh and buyPanel child clicks for the owner passed in. onRefresh casts the
 * owner to ListDrawerPopupView and onItemChildClick casts it to GoodsListFragment, so each handler
 * throws ClassCastException if the owner is not that type. A buyPanel click shows the loading
 * dialog, then asks the view model to cancel or use the goods depending on its active state.
 */
package app.ui.click

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import com.star.cosmo.room.view.drawer.ListDrawerPopupView
import symeili.top.aowu.R

class BackpackClickListener(val fragment: LifecycleOwner) :
    OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment as ListDrawerPopupView).getPartyList()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The smart cast lets the lines below use the fragment's viewModel, goods and
        // loadingDialog.
        fragment as GoodsListFragment
        val goods = adapter.data[position] as GoodsItem
        // Other registered ids fall through this when with no action.
        when (view.id) {
            R.id.buyPanel -> {
                val mViewModel = fragment.viewModel.value as DecorationViewModel
                // The active state comes from the adapter's data, but the id comes from
                // fragment.goods at the same position, so both lists must stay aligned.
                if (goods.isActived) {
                    val item = fragment.goods[position] as GoodsItem
                    fragment.loadingDialog.toggleVisibility(true)
                    mViewModel.cancelGoods(item.goodsId, CancelUseCallback(fragment))
                } else {
                    val item = fragment.goods[position] as GoodsItem
                    fragment.loadingDialog.toggleVisibility(true)
                    mViewModel.useGoods(item.goodsId, UseSuccessCallback(fragment))
                }
            }
        }
    }
}
