/*
 * Shows the home recommend feed: recommend entries first, then party rooms paged in through
 * load-more, with the item at position 2 updated in place for footmarks and the user's own room.
 * Data flows from HomeViewModel LiveData into observers that edit the RecommendAdapter.
 * Swipe-refresh, load-more and the adapter's callback call back into the view model. EventBus
 * handlers turn footmark, top-message and group-chat events into view-model posts or PriorityTask
 * entries. Shown room ids are kept in a set that is cleared whenever a refresh replaces the list,
 * and the swipe layout's refreshing flag decides whether new recommend data replaces or appends.
 */
package app.home

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.RecommendAdapter
import app.click.CommonDialog
import app.common.BindEventBus
import app.manager.FootMarkCache
import app.manager.PriorityTask
import app.manager.PriorityTaskManager
import app.room.RoomJoinHelper
import app.ui.binding.RefreshListBinding
import app.userdata.UserInfoManager
import app.util.JsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.star.cosmo.common.bean.UserInfoBean
import com.star.cosmo.common.event.FootMarkEvent
import com.star.cosmo.common.event.TopMsgEvent
import com.star.cosmo.common.ktx.isNotNullOrNotEmpty
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.common.view.LoadMoreView
import com.star.cosmo.home.bean.FootMarkBean
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.home.bean.QuickMultipleEntity
import com.star.cosmo.home.bean.RandomRoomBean
import com.star.cosmo.home.bean.TopMsgBean
import com.star.cosmo.home.ui.HomeViewModel
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupMsg
import com.tencent.qcloud.tuikit.tuichat.bean.message.StickerMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class RecommendPageFragment : HiltBaseFragmentE<RefreshListBinding>() {
    companion object{
        /**
         * Zero marks "no room" in the room-id observers and is the starting value of
         * lastCreateTime, so the first top message with a create_time of 0 or more is accepted.
         */
        const val defaultInt = 0
    }
    /**
     * 上一次创建对方的时间 脏数据过滤
     */
    private var lastCreateTime = defaultInt
    /**
     * Holds the last real-name dialog built by the create-room check; it is reassigned each time
     * that dialog is created.
     */
    @JvmField
    var realNameDialog: CommonDialog? = null

    private val logTag = "RecommendPageFragment"
    val viewModel : HomeViewModel by viewModels()
    @JvmField
    val adapter = RecommendAdapter {
        if (it == 0){
            viewModel.refreshPartyRooms()
        }else{
            viewModel.loadPartyRooms(it)
        }
    }
    /**
     * 过滤重复房间数据
     */
    @JvmField
    val shownRoomIds = HashSet<Int>()

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun RefreshListBinding.initView() {
        mBinding.rvList.apply {
            this.layoutManager = LinearLayoutManager(this@RecommendPageFragment.context)
            this.adapter = this@RecommendPageFragment.adapter
        }
        // Load-more and swipe-refresh are wired here; both route back into the view model, whose
        // LiveData the observers below consume.
        adapter.loadMoreModule.setOnLoadMoreListener(PartyRefreshListener())
        this.srLayout.setOnRefreshListener(SwipeRefreshAction())
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
    }

    override fun observeData() {
        viewModel.viewState.observe(this) {
            // 状态变化在此页面不做处理
        }
        //推荐list
        viewModel.recommendList.observe(this) {
            if (it is List<*>) {
                with(mBinding) {
                    //刷新
                    val isRefreshing = this.srLayout.isRefreshing
                    // Refresh is detected from the swipe layout's flag, not from the data: if the
                    // spinner is showing, the old items and shown room ids are dropped before
                    // appending; otherwise the new items are appended.
                    if (isRefreshing) {
                        this.srLayout.isRefreshing = false
                        this@RecommendPageFragment.adapter.data.clear()
                        this@RecommendPageFragment.adapter.notifyDataSetChanged()
                        // Clearing the id set here lets rooms seen before the refresh appear again
                        // in the new list; nowhere else in this class is it cleared, so ids
                        // accumulate across load-more pages.
                        shownRoomIds.clear()
                    }
                    this@RecommendPageFragment.adapter.addData(it as Collection<QuickMultipleEntity>)
                }
            }
        }
        //足迹
        viewModel.footMarkList.observe(this) { msg ->
            if (msg is List<*>) {
                with(adapter) {
                    // Replaces the item at position 2 with the first entry of the posted list, so
                    // the adapter must already hold at least three items; onFootMarkEvent always
                    // posts a one-item list.
                    data[2] = msg[0] as QuickMultipleEntity
                    notifyItemChanged(2)
                }
            }
        }

        //房间列表
        viewModel.partyList.observe(this) {
            if (it is PartyListBean) {
                with(mBinding) {
                    if (this.srLayout.isRefreshing) {
                        this.srLayout.isRefreshing = false
                    }
                    com.blankj.utilcode.util.LogUtils.d(viewModel.pageType, it.toJson(), "progressRecommendData")
                    //更新 recyclerView 集合
                    val center: List<PartyListBean.Room> = it.room_list
                    val rooms: MutableList<QuickMultipleEntity> = mutableListOf()
                    center.forEach { room ->
                        val recommendEntity = QuickMultipleEntity(2).apply {
                            this.setRoom(room)
                        }
                        // A room is added only the first time its room_id is seen, e.g. if an
                        // earlier page brought ids 5 and 7 and this one brings 7 and 9, only 9 is
                        // appended.
                        if (!shownRoomIds.contains(room.room_id)) {
                            shownRoomIds.add(room.room_id)
                            rooms.add(recommendEntity)
                        }
                    }
                    // When the page was empty or every room was a duplicate, nothing is appended
                    // and the load-more state is not touched.
                    if (rooms.size > 0) {
                        // Only the first new room of this batch gets a title, and only when
                        // pageType is 2.
                        rooms[0].withTitle = viewModel.pageType == 2
                        if (it.is_ended()) {
                            // The false argument is the library's gone flag, so the end-of-list
                            // footer is kept rather than hidden.
                            adapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            adapter.loadMoreModule.isEnableLoadMore = true
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                        adapter.addData(rooms)
                    }
                }
            }
        }

        /* 我的房间 */
        viewModel.myRoomId.observe(this) {
            if (it is Int) {
                // Position 2 is assumed to hold the entity for the user's own room; a positive id
                // is stored and marks it alive, while 0 or a negative id marks it not alive and
                // keeps the old id.
                val entity = adapter.data.get(2) as QuickMultipleEntity?
                if (it > defaultInt) {
                    entity?.apply { this.myRoomId = it }?.alive = true
                } else {
                    entity?.alive = false
                }
                with(adapter){
                    notifyItemChanged(2)
                }

            }
        }

        // 已有房间则直接进入，否则去创建房间
        viewModel.createRoomCheck.observe(this) {
            if (it is Int) {
                // A positive value is treated as an existing room id and joined directly; join
                // errors are ignored and only success is logged.
                if (it > defaultInt) {
                    RoomJoinHelper.getInstance().join(
                        requireActivity(),
                        it,
                        object : RoomJoinHelper.RoomJoinCallback {
                            override fun onSuccess(roomId: Int) {
                                Log.d(logTag, "进入房间 roomId = $roomId")
                            }

                            override fun onError(roomId: Int, msg: String) {}
                        })
                    return@observe
                }
                // With no logged-in user info the check is skipped and the create-room screen
                // opens; only an identity_verified of 0 blocks it with the real-name dialog.
                val userInfo: UserInfoBean? = UserInfoManager.instance.loginUserInfo?.userInfo
                if (userInfo != null && userInfo.identity_verified == 0) {
                    // The dialog is shown on the current top activity, cast to FragmentActivity,
                    // rather than through this fragment's own host.
                    val fragmentActivity = ActivityUtils.getTopActivity() as FragmentActivity
                    val listener = RealNameDialogListener(fragmentActivity, this@RecommendPageFragment)
                    val dialog = CommonDialog()
                    dialog.content = "创建房间需要实名认证"
                    dialog.confirmText = "去实名"
                    dialog.cancelText = "取消"
                    dialog.style = 1
                    dialog.listener = listener
                    realNameDialog = dialog
                    dialog.show(fragmentActivity.supportFragmentManager, "dialog")
                } else {
                    ARouter.getInstance().build("/module_room/CreateRoomActivity")
                        .navigation()
                }
            }
        }

        /* 随机加入房间 */
        viewModel.randomRoom.observe(this) {
            if (it is RandomRoomBean) {
                // The random room is joined from the top activity; failures are dropped without
                // any message.
                val fragmentActivity = ActivityUtils.getTopActivity()
                val roomId = it.room_id
                RoomJoinHelper.getInstance()
                    .join(fragmentActivity as FragmentActivity, roomId, object : RoomJoinHelper.RoomJoinCallback {
                        override fun onSuccess(roomId: Int) {
                            Log.d(logTag, "进入房间 roomId = $roomId")
                        }

                        override fun onError(roomId: Int, msg: String) {
                        }
                    })
            }
        }


        /* 置顶消息 */
        viewModel.topMsg.observe(this) {
            if(it is TopMsgBean){
                val create_time = it.create_time
                val end_time = it.end_time
                // Times are compared in whole seconds, and the task length is the remaining time
                // in milliseconds, e.g. end_time 1000 and now 990 give a 10000 ms task.
                val eventTime = (System.currentTimeMillis() / 1_000).toInt()
                if (end_time > eventTime){
                    val taskManager = PriorityTaskManager.getInstance()
                    val task = PriorityTask(
                        ((end_time - eventTime) * 1000).toLong(),
                        1,
                        Random.nextInt().toString(),
                        "${it.nickname} : ${it.content}"
                    )
                    // Live top messages go through interruptAndAdd, while the restored task and
                    // chat messages go through add.
                    taskManager.interruptAndAdd(task)
                }else{
                    // A message that has already ended is not shown; instead a task saved as JSON
                    // under the KEY_PriorityTaskManager key, if any, is restored and queued.
                    MMKV.defaultMMKV().decodeString("KEY_PriorityTaskManager")?.let{json->
                        val task = JsonUtil.fromJson(
                            json,
                            PriorityTask::class.java
                        )
                        PriorityTaskManager.getInstance().add(task)
                    }

                }


            }
        }
    }

    override fun loadData() {
        // Setting the spinner first makes the recommendList observer treat the first result as a
        // refresh and clear the list.
        mBinding.srLayout.isRefreshing = true
        viewModel.refreshRecommend()
        viewModel.loadTopMsg()
        viewModel.loadHeader()
    }

    inner class PartyRefreshListener : OnLoadMoreListener {
        override fun onLoadMore() {
            // Each load-more request passes 1 to loadPartyRooms, and the partyList observer
            // filters out rooms already shown.
            viewModel.loadPartyRooms(1)
        }
    }

    inner class SwipeRefreshAction : SwipeRefreshLayout.OnRefreshListener{
        override fun onRefresh() {
            // The swipe layout sets its own refreshing flag before this runs, so the result
            // replaces the list like the initial load does.
            viewModel.refreshRecommend()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
    override fun onResume() {
        super.onResume()
        // Each resume asks the view model to refresh; what gets reloaded is decided there.
        viewModel.refreshOnResume()
    }

    /**
     * ASYNC delivery runs on a background thread, which is why the result is sent with postValue
     * rather than setValue.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onFootMarkEvent(msg: FootMarkEvent?) {
        var delete = msg != null && msg.deleteObj
        val mFootMarkCache = FootMarkCache.getInstance()
        // A non-null event with deleteObj set removes the cached entry by id; otherwise a
        // FootMarkBean is built from the id, name and cover URL and added to the cache.
        if (delete){//删除obj
            FootMarkCache.getInstance().remove(msg!!.id)
        }else{
            val footMarkBean = FootMarkBean(msg!!.id, msg.name, msg.coverUrl)
            mFootMarkCache.add(footMarkBean)
        }

        // The whole cached footmark list is wrapped in one titled entity and posted as a one-item
        // list, which the footMarkList observer places at position 2.
        viewModel.footMarkList.postValue(QuickMultipleEntity(1).apply {
            withTitle = true
            footmarkList = mFootMarkCache.list()
        }.let {
            mutableListOf<QuickMultipleEntity>().apply {
                add(it)
            }
        })

    }
    /**
     * Sticky delivery hands over the last posted TopMsgEvent when the subscriber registers, so an
     * older message can arrive after a newer one; lastCreateTime drops those.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGroupMsgEvent(msg: TopMsgEvent) {
        Log.d(logTag, "onGroupMsgEvent TopMsgEvent: ${msg.s}")
        try {
            val bean = JsonUtil.fromJson(
                msg.s,
                TopMsgBean::class.java
            )
            // Only strictly older messages are dropped: with lastCreateTime 100, create_time 90 is
            // ignored while 100 or 120 is posted and stored. Parse failures are printed and
            // skipped.
            if (lastCreateTime > bean.create_time){
                return //跳出方法
            }
            lastCreateTime = bean.create_time
            viewModel.topMsg.postValue(bean)
        }catch (e : Exception){
            e.printStackTrace()
        }



    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGroupMsgEvent(gmsg: GroupMsg) {
        Log.d(logTag, "onGroupMsgEvent GroupMsg: ${gmsg.toJson()}")
        val msg : V2TIMMessage = gmsg.msg
        // The parsed message type chooses the ticker text: stickers become the nickname plus the
        // sticker name, other messages use their text element, and a missing or empty text gives
        // an empty string.
        val content = when (ChatMessageParser.parseMessage(msg)) {
            is StickerMessageBean -> {
                val stickerMessageBean = ChatMessageParser.parseMessage(msg) as StickerMessageBean
                "${msg.nickName} : 表情[${stickerMessageBean.stickerMessage.sticker.name}]"
            }
            else -> {
                if (msg.textElem == null) {
                    ""
                }else{
                    if (msg.textElem.text.isNullOrEmpty()) {
                        ""
                    } else {
                        "${msg.nickName} : ${msg.textElem.text}"
                    }
                }
            }
        }
        // Empty content queues nothing; otherwise a 2000 ms task carrying the message ID and the
        // built text is added.
        if (content.isNotNullOrNotEmpty()){
            Log.i(logTag, "${gmsg.toJson()}${gmsg.msg.nickName} : ${gmsg.msg?.textElem?.text}")
            PriorityTaskManager.getInstance().add(PriorityTask(
                2000L,
                0,
                msg.msgID,
                content
            ))
        }

    }

}
