package room.message

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.NoticeDiffCallback
import com.star.cosmo.message.ui.notice.NoticeAdapter
import com.star.cosmo.room.ui.message.RoomMessageViewModel
import databinding.MessageFragmentBinding
import kotlinx.coroutines.launch
import symeili.top.aowu.R

/**
 * The room message sheet's 公告 tab (the guild's tab set): the official notices, three a page
 * ([fetchNoticeListJob]); an order's notice goes to the order's room ([OrderRoomClickListener]).
 */
class NoticeConstants : BindingFragment<MessageFragmentBinding>() {

    val adapter = NoticeAdapter(true)
    @JvmField var page = 1
    @JvmField var loading = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** Built by the room screen's (Hilt) view model factory, kept by this page. */
    private val viewModel: RoomMessageViewModel by lazy {
        // Kept per fragment because the owner is this page, though the activity's factory builds
        // it.
        ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[RoomMessageViewModel::class.java]
    }

    override fun createBinding(): MessageFragmentBinding = MessageFragmentBinding.inflate(layoutInflater)

    override fun MessageFragmentBinding.initView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setDiffCallback(NoticeDiffCallback())
        // A blank empty view, so an empty list shows nothing.
        adapter.setEmptyView(View(requireContext()))
        // Only the order's room button gets child clicks.
        adapter.addChildClickViewIds(R.id.tv_order_rooom_click)
        adapter.setOnItemChildClickListener(OrderRoomClickListener())
    }

    override fun initListener() {
        // Later pages come through ListLoadMoreListener, which reads page and loading.
        adapter.loadMoreModule.setOnLoadMoreListener(ListLoadMoreListener(this))
    }

    override fun observeData() {
        // loadMoreEnd(false) keeps the end footer showing once the last page arrives.
        viewModel.noticeListResult.observe(viewLifecycleOwner) { (isEnd, list) ->
            if (isEnd) adapter.loadMoreModule.loadMoreEnd(false) else adapter.loadMoreModule.loadMoreComplete()
            // A copy: the view model keeps adding the later pages to the same list.
            adapter.setDiffNewData(list.toMutableList())
            // Cleared only when a page arrives.
            loading = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the tab starts from the newest notices.
        page = 1
        loadNewUserLog(1)
    }

    /** Loads page [pageIndex] of the notices (page 1 replaces the list). */
    fun loadNewUserLog(pageIndex: Int) {
        // Runs in the view model's scope, so the request outlives this view. The result arrives
        // through noticeListResult.
        viewModel.viewModelScope.launch { fetchNoticeListJob(viewModel, pageIndex) }
    }
}
