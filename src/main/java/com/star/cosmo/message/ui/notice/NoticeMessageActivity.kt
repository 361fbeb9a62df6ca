/*
 * Loads notices page by page through NoticeMessageViewModel and keeps the page number itself. Load
 * more moves the page forward, and a pull sets it to 1. The observer replaces the list on page 1
 * and appends otherwise. A failure, reported through toastMessage, moves the page back so the next
 * load more asks for the same page again. The activity supplies Hilt's component and view model
 * factory itself, so that viewModels() can build a view model whose constructor needs a
 * repository.
 */
package com.star.cosmo.message.ui.notice

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.notice.NoticeClickHandler
import androidx.lifecycle.ViewModelProvider
import app.common.flow.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.common.view.LoadMoreView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import databinding.MessageNoticeBinding
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * The official notices (官方公告), newest first, a page at a time; pulling refreshes them, a
 * notice's "查看详情" opens where it leads.
 */
@Route(path = "/module_message/NoticeMessageActivity")
class NoticeMessageActivity : BaseActivity<MessageNoticeBinding, NoticeMessageViewModel>(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so one manager serves the activity for all calls below.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    val viewModel: NoticeMessageViewModel by viewModels()

    private val adapter = NoticeAdapter()
    private var page = 1

    override fun inflateBinding(): MessageNoticeBinding = MessageNoticeBinding.inflate(layoutInflater)

    override fun setupView(binding: MessageNoticeBinding) {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_notice_detail)
        adapter.setOnItemChildClickListener(NoticeClickHandler(this))
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        // Pre-increment: with page 1 shown, the request is for page 2, and page already holds 2
        // when the answer arrives and is appended.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchNoticeList(++page) }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.fetchNoticeList(page)
        }
    }

    override fun observeData() {
        viewModel.noticeData.observe(this) { (isEnd, list) ->
            binding.refreshLayout.isRefreshing = false
            if (page == 1) adapter.setList(list) else adapter.addData(list)
            if (isEnd) adapter.loadMoreModule.loadMoreEnd(false) else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.toastMessage.observe(this) {
            binding.refreshLayout.isRefreshing = false
            // Page 3 fails and page drops to 2, so the next load more asks for 3 again; a failed
            // page 1 stays at 1.
            if (page > 1) page--
            adapter.loadMoreModule.loadMoreFail()
            ToastUtils.show(it)
        }
    }

    override fun loadData() {
        viewModel.fetchNoticeList(page)
    }
}
