/*
 * Shows the new-user log in a recycler view with load-more paging. onResume and each new-user
 * event reload page 1 through newUserLogJob. That job posts an (isEnd, list) pair to
 * newUsersResult, which the observer turns into a footer state and a diffed copy of the list. page
 * and loading are public fields, and the observer resets loading after every result.
 */
package room.message

import adapter.NewUserAdapter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.BindEventBus
import app.gift.NewUserDiffCallback
import com.star.cosmo.common.view.SpaceItemDecoration
import com.star.cosmo.room.bean.NewUserBean
import com.star.cosmo.room.ui.message.RoomMessageViewModel
import com.star.cosmo.room.view.SmoothScrollLayoutManager
import databinding.MessageFragmentBinding
import pe.ViewUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.rank.NoticeClickListener
import util.DisplayUtils as ScreenUtils

@BindEventBus
class NoticeMessageFragment : BaseHiltVmFragment<MessageFragmentBinding>() {

    val adapter: NewUserAdapter by lazy {
        NewUserAdapter()
    }
    @JvmField var page = 1
    @JvmField var loading = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val viewModel : RoomMessageViewModel by viewModels()

    override fun createBinding(): MessageFragmentBinding {
        return MessageFragmentBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        viewModel.newUsersResult.observe(this) { result ->
            result?.let {
                // On page 1 the rows are wiped first, so the reloaded list replaces the old rows
                // rather than being diffed into them.
                if (page == 1) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                // true stops load-more, and the argument false leaves the end footer shown;
                // otherwise the footer is made ready for the next page.
                if (it.first) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }

                // A copy is passed because the second element is the view model's own list, which
                // later pages keep adding to.
                adapter.setDiffNewData(it.second.toMutableList())

                loading = false
            }
        }

    }

    override fun MessageFragmentBinding.initView() {
        mBinding.tvUnReadCount.setOnClickListener(NoticeClickListener(this@NoticeMessageFragment, 2))
        val recyclerView = this.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = SmoothScrollLayoutManager(activity)
        recyclerView.addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(this@NoticeMessageFragment, 8f)))
        adapter.setDiffCallback(NewUserDiffCallback())
        // A bare View is the empty view, so an empty log shows blank space.
        adapter.setEmptyView(View(requireContext()))
        adapter.setOnItemChildClickListener { _, _, _ ->

        }
    }

    override fun initListener() {
        adapter.loadMoreModule.setOnLoadMoreListener(MessageLoadMoreListener(this))
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEvent(event: NewUserBean.NewUser) {
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        val firstPos : Int = layoutManager.findFirstVisibleItemPosition()
        // When the list is scrolled away from the top, only show a hint instead of reloading
        if (firstPos != 0) {
            val newMessage = mBinding.tvUnReadCount
            ViewUtils.setVisible(newMessage, true)
            mBinding.tvUnReadCount.text = "新消息"
        } else {
            // At the top, paging restarts, so the new entry appears at once.
            page = 1
            loadNewUserLog(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen rebuilds the list from page 1.
        page = 1
        loadNewUserLog(1)
    }

    fun loadNewUserLog(pageRequestIndex: Int) {
        // This runs in the view model's scope, not the fragment's, so a request in flight outlives
        // the fragment's view.
        viewModel.viewModelScope.launch {
            newUserLogJob(viewModel, pageRequestIndex)
        }
    }
}
