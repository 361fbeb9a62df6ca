package com.star.cosmo.room.ui.roombase

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.room.listener.RoomFragment
import app.room.listener.RoomOwnerFragment
import app.room.listener.RoomSeatFragment
import app.room.listener.VoiceRoomFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.room.bean.RoomInfoBean
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * The voice-room screen (`extraRoomId`): loads the room's info from the server, then hosts the
 * room fragment that the room calls for. A room that can't be loaded closes the screen with the
 * server's message.
 */
@Route(path = "/module_room/RoomCommonActivity")
open class RoomCommonActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * This is lazy, so the manager is built on first use rather than while the activity is being
     * constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    val roomViewModel: RoomCommonViewModel by viewModels()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so viewModels() can build view models that take
     * constructor arguments, such as RoomCommonViewModel's api.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_common_activity)
        roomViewModel.roomInfo.observe(this) { info ->
            if (supportFragmentManager.findFragmentByTag(TAG_ROOM) == null) {
                // commitNow adds the fragment at once, so any later delivery finds it by its tag.
                supportFragmentManager.beginTransaction().replace(R.id.fl_room, roomFragment(info), TAG_ROOM).commitNow()
            }
        }
        roomViewModel.loadError.observe(this) { msg ->
            ToastUtils.show(msg)
            // Any load error ends the screen; no fragment is shown for it.
            finish()
        }
        // The view model outlives recreation, so the room is loaded only once. A missing extra
        // asks for room 0.
        if (roomViewModel.roomInfo.value == null) roomViewModel.loadRoomInfo(intent.getIntExtra(EXTRA_ROOM_ID, 0))
    }

    /**
     * The fragment the room calls for, the same for its owner and its guests: an owner's room
     * (service_type 1) the owner's room (RoomOwnerFragment, whose gift wishes and seats its guests
     * use), a party room (service_type 2, the rooms the live list names party rooms) its party
     * variant (RoomFragment), an order room (service_type 3) the order room with its order list
     * (RoomSeatFragment), any other room the voice room (VoiceRoomFragment). Each takes the
     * host seat on entering while nobody holds it.
     */
    open fun roomFragment(info: RoomInfoBean): Fragment = when {
        info.service_type == OWNER_ROOM -> RoomOwnerFragment()
        info.service_type == 2 -> RoomFragment()
        info.service_type == ORDER_ROOM -> RoomSeatFragment()
        else -> VoiceRoomFragment()
    }

    companion object {
        const val EXTRA_ROOM_ID = "extraRoomId"
        const val TAG_ROOM = "room"
        /** The service type of the owners' rooms, where the owner hosts and guests give to the owner's wishes. */
        const val OWNER_ROOM = 1
        /** The service type of the order rooms (派单), whose host seat places and finishes orders. */
        const val ORDER_ROOM = 3
    }
}
