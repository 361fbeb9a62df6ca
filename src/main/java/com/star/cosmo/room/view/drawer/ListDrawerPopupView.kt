/*
 * A side drawer that lists live party rooms and offers minimize, share, effects and mixer actions.
 * onCreate binds the views, sets the effects icon from RoomManager's gift-effect flag, attaches
 * PartyListAdapter to the rooms list and fetches the list once; pull-to-refresh fetches it again.
 * Every click is forwarded to the optional DrawerActionListener, so with no listener the buttons
 * do nothing. getPartyList runs on the popup's lifecycleScope and fills the adapter from the
 * response.
 */
package com.star.cosmo.room.view.drawer

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lxj.xpopup.core.DrawerPopupView
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.home.bean.PartyListBean
import kotlinx.coroutines.launch
import app.gift.RoomManager
import org.json.JSONObject
import partylist.PartyListAdapter
import app.room.dialog.RoomCommonRepository
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * Description: 直播列表
 */
@SuppressLint("NonConstantResourceId", "NotifyDataSetChanged")
class ListDrawerPopupView(context: Context?, val listener: DrawerActionListener?) :
    DrawerPopupView(context) {
    lateinit var tvMin: TextView
    lateinit var tvShare: TextView
    lateinit var tvSpecial: TextView
    lateinit var tvMixer: TextView
    lateinit var recyclerView: RecyclerView
    private val rooms = arrayListOf<PartyListBean.Room>()
    private lateinit var adapter: PartyListAdapter
    lateinit var srLayout: SwipeRefreshLayout
    lateinit var mRoomCommonRepository: RoomCommonRepository

    override fun getImplLayoutId(): Int {
        return R.layout.room_drawer_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Created first because getPartyList, which runs at the end of onCreate and on each
        // refresh, uses it.
        mRoomCommonRepository = RoomCommonRepository(context)
        tvMin = findViewById(R.id.tv_min)
        srLayout = findViewById(R.id.sr_layout)
        tvShare = findViewById(R.id.tv_share)
        tvSpecial = findViewById(R.id.tv_special)
        tvMixer = findViewById(R.id.tv_mixer)
        recyclerView = findViewById(R.id.recyclerView)
        // The icon reflects whether gift effects are enabled when the drawer is created; nothing
        // here updates it later.
        if (RoomManager.isGiftEffectEnabled()) {
            tvSpecial.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.room_more_special_effects_icon,
                0,
                0
            )
        } else {
            tvSpecial.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.room_live_effect_icon_disable,
                0,
                0
            )
        }
        adapter = PartyListAdapter(rooms)
        recyclerView.adapter = adapter

        tvMin.setOnClickListener {
            listener?.onMinimize()
        }
        tvShare.setOnClickListener {
            listener?.onShare()
        }
        tvSpecial.setOnClickListener {
            listener?.onSpecial()
        }
        tvMixer.setOnClickListener {
            listener?.onMixer()
        }
        srLayout.setOnRefreshListener {
            getPartyList()
        }
        getPartyList()
        // Looks up the clicked room by adapter position in rooms, the list given to the adapter.
        adapter.setOnItemClickListener { _, _, position ->
            val room = rooms[position]
            listener?.onRoomClick(room)
        }

    }

    companion object {
        /**
         * Category id sent with every list request.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Returns the same list the adapter was built with, not a copy, so any change a caller makes
     * affects it.
     */
    fun getData(): ArrayList<PartyListBean.Room> {
        return rooms
    }

    fun getPartyList() {
        lifecycleScope.launch {
            val requestBody = JSONObject()
            // Requests the first page with up to 100 rooms of service type 2 in the default
            // category.
            requestBody.put("page ", 1)
            requestBody.put("page_size", 100)
            requestBody.put("service_type", 2)
            requestBody.put("room_category_id", DEFAULT_FLAG)
            val response = executeRequest({
                mRoomCommonRepository.fetchPartyList(requestBody).body()
            })
            // The spinner is stopped before the result is checked, so it clears on both success
            // and failure.
            srLayout.isRefreshing = false
            // Only code 200 fills the list; a null response or any other code shows the response's
            // msg instead, which is null when there is no response.
            if (response != null && response.code == 200) {
                adapter.setList(response.data?.room_list)
            } else {
                ToastUtils.show(response?.msg)
            }
        }

    }


    /**
     * Callbacks for the drawer's buttons and room clicks; each one is invoked only through the
     * nullable listener.
     */
    interface DrawerActionListener {
        fun onMinimize()
        fun onShare()
        fun onRoomClick(room: PartyListBean.Room)
        fun onSpecial()
        fun onMixer()
    }
}
