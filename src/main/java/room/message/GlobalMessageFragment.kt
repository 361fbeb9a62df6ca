/*
 * Shows the global chat channel as a list. The list starts from cached messages, and the observer
 * of viewModel.messagesResult then grows it. Each result is a pair of a type code and entities,
 * and the code decides whether to append, insert at the top, or scroll. Live group messages come
 * from the event bus, are converted, and reach that same observer as type 4. Outgoing sends arrive
 * as MessageEntity events and go to viewModel.sendGlobalMsg. Position 0 is where live messages
 * land, and the unread badge shows whether the user is away from it.
 */
package room.message

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.star.cosmo.room.bean.MessageEntity
import com.star.cosmo.room.view.SmoothScrollLayoutManager
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupMsg
import com.tencent.qcloud.tuikit.tuichat.bean.BusinessMessage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import app.common.BindEventBus
import app.gift.MessageCache
import pe.ViewUtils
import databinding.MessageFragmentBinding
import com.star.cosmo.room.ui.message.RoomMessageViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class GlobalMessageFragment : HiltBaseFragmentC() {
    /**
     * Cleared whenever a result reaches the messagesResult observer.
     */
    @JvmField
    var loading = false
    private val TAG = "GlobalMessageFragment"
    private val mBinding get() = binding as MessageFragmentBinding
    @JvmField
    var firstLoad = true
    override fun addMessage(entity: MessageEntity) {
    }

    override fun setupRecyclerView(messageFragmentBinding: MessageFragmentBinding): Unit = with(messageFragmentBinding) {
        // Seeds the list from the shared message cache before any result arrives;
        // filterMessages(4) chooses which cached messages qualify.
        val allMessages = MessageCache.holder.getInstance().filterMessages(4)
        adapter.setList(allMessages)
        val layoutManager = SmoothScrollLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    // Reaching position 0 counts as having read the live messages inserted there,
                    // so the unread count and the badge are reset.
                    if(layoutManager is SmoothScrollLayoutManager && layoutManager.findFirstVisibleItemPosition()==0){
                        unreadCount = 0
                        ViewUtils.setVisible(mBinding.tvUnReadCount, false)
                    }


                }
            })
        // Tapping the badge jumps straight to position 0, with no animation.
        tvUnReadCount.setOnClickListener {
            mBinding.recyclerView.scrollToPosition(0)
        }

            viewModel.messagesResult.observe(viewLifecycleOwner) {
                Log.i(TAG, "new msg size:${it.second.size}")
                // An empty page tells the load-more footer there is nothing further; a non-empty
                // one lets it request again.
                if (it.second.isEmpty()) {
                    //当再次加载的消息为空的时候
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else
                    adapter.loadMoreModule.loadMoreComplete()

                loading = false
                when (it.first) {
                    1 -> {
                        adapter.addData(it.second)
                        // Posted so the scroll runs after the RecyclerView has handled the data
                        // just added.
                        mBinding.recyclerView.post {
                            mBinding.recyclerView.scrollToPosition(0)
                        }

                    }
                    2 -> {
                        adapter.addData(it.second)
                        mBinding.recyclerView.post {
                            mBinding.recyclerView.scrollToPosition(0)
                        }
                    }
                    // Type 3 appends without touching the scroll position.
                    3 -> {
                        adapter.addData(it.second)
                    }
                    4 -> {
                        // Live messages go to index 0. The view follows them only if the user was
                        // already at the top; for example, a first visible position of 5 leaves
                        // the view where it is.
                        adapter.addData(0,it.second)
                        val firstVisibleItemPosition =
                            (mBinding.recyclerView.layoutManager as LinearLayoutManager)
                                .findFirstVisibleItemPosition()
                        if(firstVisibleItemPosition != 0){
                            return@observe
                        }
                        mBinding.recyclerView.post {
                            mBinding.recyclerView.scrollToPosition(0)
                        }
                    }
                }

            }
    }

    override fun setupLoadMore() {
        // The list's footer (BRVAH's default one is not in its stand-in).
        adapter.loadMoreModule.loadMoreView = com.star.cosmo.common.view.LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(GlobalMessageFetcher(this))
    }


    /**
     * Sticky, so the last GroupMsg posted before this fragment registered is still delivered once
     * it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGroupMsgEvent(msg: GroupMsg) {
        Log.d(TAG, "onGroupMsgEvent: $msg")
        //显示到消息
        val v2TIMMessage = msg.msg
        // The custom element's bytes are parsed as JSON into BusinessMessage. A message with no
        // custom element or no data gives null and is still shown.
        val customMsg =
            if (v2TIMMessage.customElem != null && v2TIMMessage.customElem.data != null) {
                GsonUtils.fromJson(
                    String(
                        v2TIMMessage.customElem.data
                    ), BusinessMessage::class.java
                )
            } else null

        // Messages with business type 33 are never shown in this list.
        if (customMsg?.command != null && customMsg?.command?.businessType == 33) {
            return
        }
        // The conversion reports back through a callback, and a null result becomes an empty list.
        RoomMessageViewModel.loadMessageEntities(listOf(msg.msg)){
            // Set on the main thread, not posted: a value posted while another posted one waits
            // replaces it, so a history page arriving at the same time would drop the live message.
            ThreadUtils.runOnUiThread { viewModel.messagesResult.value = Pair(4,it ?: emptyList()) }
        }
        // This check uses the scroll position at event time, before the converted message is
        // inserted. Away from the top, it shows the new-message badge.
        if((mBinding.recyclerView.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()!=0){
            ViewUtils.setVisible(mBinding.tvUnReadCount, true)
            mBinding.tvUnReadCount.text = "新消息"
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEntityMsgEvent(msg: MessageEntity) {
        Log.d(TAG, "onGroupMsgEvent: $msg")

        // Type 9 is sent as a sticker, so giftUrl must hold an integer id or toInt throws
        // NumberFormatException. All other types send their text with sticker id 0.
        if (msg.type == 9) {
            viewModel.sendGlobalMsg(1, "", msg.giftUrl.toInt())
        } else {
            viewModel.sendGlobalMsg(0, msg.msg, 0)
        }
    }

    companion object{
        const val PAGE_SIZE_UNUSED = 0
    }



}
