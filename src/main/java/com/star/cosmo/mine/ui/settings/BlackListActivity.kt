/*
 * Shows the block list with the adapter's load-more paging and unblocks users one at a time.
 * loadData fetches the page held in page: page 0 replaces the rows, later pages append, and a
 * failed later page steps page back by one. Unblocking sends RemoveBackListRequest and, once the
 * reply's code is 200, drops the row from the list without reloading.
 */
package com.star.cosmo.mine.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.flow.RemoveBackListRequest
import app.common.flow.fetchBlackList
import app.settings.BlackListBaseActivity
import app.settings.BlackListRefreshListener
import app.ui.click.ActivityClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.BlackUser
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import com.star.cosmo.common.view.LoadMoreView
import com.star.cosmo.mine.bean.Empty
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/** The users the signed-in user has blocked, page by page, each with a button to unblock them. */
@Route(path = "/module_mine/BlackListActivity")
class BlackListActivity : BlackListBaseActivity<BlackListActivity.Binding, CommonViewModel>() {

    /** The screen's views (mine_black_list_activity.xml). */
    class Binding(private val root: View) : ViewBinding {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        val empty: TextView = root.findViewById(R.id.tv_empty)
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        override fun getRoot(): View = root
    }

    /** One blocked user per row. */
    inner class Adapter : BaseQuickAdapter<BlackUser, BaseViewHolder>(R.layout.mine_item_black_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: BlackUser) {
            // A user without a nickname is shown by their id.
            holder.setText(R.id.tv_name, item.nick_name ?: item.user_id.toString())
            // Set at each bind, so a recycled row unblocks the user it shows now.
            holder.getView<View>(R.id.tv_remove).setOnClickListener { remove(item) }
        }
    }

    val viewModel: CommonViewModel by viewModels()

    val adapter = Adapter()

    /** The page loaded last, from 0. */
    @JvmField
    var page = 0

    override fun inflateBinding() = Binding(LayoutInflater.from(this).inflate(R.layout.mine_black_list_activity, null, false))

    override fun setupView(binding: Binding) {
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(BlackListRefreshListener(this))
    }

    public override fun loadData() {
        // Captured before the launch so the reply is judged by the page it asked for, even if page
        // moves meanwhile.
        val loading = page
        lifecycleScope.launch {
            viewModel.fetchBlackList(loading, object : LiveRequestCallback<List<BlackUser>?>(this@BlackListActivity) {
                override fun onSuccessful(response: BaseResponse<List<BlackUser>?>) {
                    if (response.code != 200) {
                        ToastUtils.show(response.msg)
                        // Only a later page steps back, since page 0 has none before it; a failed
                        // page 2 leaves page at 1.
                        if (loading > 0) page--
                        adapter.loadMoreModule.loadMoreFail()
                        return
                    }
                    val users = response.data.orEmpty()
                    // Page 0 replaces the rows, so a reload from the start drops every earlier
                    // page.
                    if (loading == 0) adapter.setList(users) else adapter.addData(users)
                    // A page shorter than PAGE_SIZE ends paging: pages of 20, 20 and 7 rows stop
                    // after the third, and with exactly 40 users a fourth request returns none and
                    // stops.
                    if (users.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
                    // Checked after each load against all rows, not just this page's.
                    binding.empty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(throwable: Throwable) {
                    ToastUtils.show("网络异常")
                    // Same step back as a refused page, so failures and refusals leave page alike.
                    if (loading > 0) page--
                    adapter.loadMoreModule.loadMoreFail()
                }
            })
        }
    }

    private fun remove(user: BlackUser) {
        lifecycleScope.launch {
            RemoveBackListRequest(viewModel, user.user_id, object : LiveRequestCallback<Empty>(this@BlackListActivity) {
                override fun onSuccessful(response: BaseResponse<Empty>) {
                    if (response.code != 200) {
                        ToastUtils.show(response.msg)
                        return
                    }
                    // Looked up at reply time, as the rows may have shifted since the tap; it is
                    // -1 when the row is gone, such as after a reload.
                    val at = adapter.data.indexOf(user)
                    if (at >= 0) {
                        adapter.data.removeAt(at)
                        adapter.notifyItemRemoved(at)
                    }
                    binding.empty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                    ToastUtils.show("已移出黑名单")
                }

                override fun onFailure(throwable: Throwable) {
                    ToastUtils.show("网络异常")
                }
            }).load()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * A reply shorter than this is taken as the last page.
         */
        private const val PAGE_SIZE = 20
    }
}
