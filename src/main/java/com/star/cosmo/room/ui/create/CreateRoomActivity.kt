/*
 * Hosts the room-creation pager and reacts to the view model's createdRoomId. When the server
 * returns a new room id, it joins that room through RoomJoinHelper and finishes once the join
 * succeeds. The categories are requested on every onCreate. The component-manager members let view
 * models come from the DI graph's factory, which can build CreateRoomViewModel with the api its
 * constructor needs.
 */
package com.star.cosmo.room.ui.create

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.room.RoomJoinHelper
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import room.adapter.RoomPagerAdapter
import symeili.top.aowu.R

/**
 * Creating a room (`/module_room/CreateRoomActivity`, from the recommend page): the pages of
 * [RoomPagerAdapter] (cover, then name and category); the room created is entered and this screen
 * closes.
 */
@Route(path = "/module_room/CreateRoomActivity")
class CreateRoomActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so the manager is built on first use, when the activity already exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    val viewModel: CreateRoomViewModel by viewModels()
    lateinit var pager: ViewPager2

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so that view models with injected constructor arguments can be
     * created.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_activity_create_room)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        pager = findViewById(R.id.vp_create)
        pager.adapter = RoomPagerAdapter(this)
        viewModel.createdRoomId.observe(this) { roomId ->
            RoomJoinHelper.getInstance().join(this, roomId, object : RoomJoinHelper.RoomJoinCallback {
                override fun onSuccess(roomId: Int) = finish()

                // A failed join leaves this screen open and shows no message.
                override fun onError(roomId: Int, msg: String) {}
            })
        }
        viewModel.loadCategories()
    }
}
