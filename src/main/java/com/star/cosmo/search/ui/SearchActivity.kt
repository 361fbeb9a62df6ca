/*
 * Search screen: the trimmed keyword is passed to search together with the view model, whose
 * results LiveData fills a RecyclerView and toggles the view shown for an empty list. The activity
 * supplies Hilt's component manager itself and uses Hilt's activity factory for its view model.
 * Room rows join the room through RoomJoinHelper. User rows have a follow button that launches
 * follow and is disabled once follow_status is 10.
 */
package com.star.cosmo.search.ui

import app.message.ui.MessageClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomJoinHelper
import app.ui.binding2.SearchPageBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.search.bean.ResultEntity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import search.follow
import search.search
import symeili.top.aowu.R

/**
 * Search by number (a Hilt activity: its view model comes from the DI graph): the rooms and users
 * with the number typed; a room row enters the room, a user row follows the user.
 */
@Route(path = "/module_search/SearchActivity")
class SearchActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Created on first use; the Hilt component for this activity is reached through it.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    val viewModel: SearchViewModel by viewModels()

    lateinit var binding: SearchPageBinding

    private val adapter = ResultAdapter()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * viewModels() reads this factory, so the view model is built by Hilt's activity factory,
     * which wraps the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and the binding is then built by hand from the root and six
        // views found by id. The root must be a LinearLayoutCompat, or the cast throws.
        val root = layoutInflater.inflate(R.layout.search_activity, null, false)
        binding = SearchPageBinding(
            root as androidx.appcompat.widget.LinearLayoutCompat,
            root.findViewById(R.id.search_input),
            root.findViewById(R.id.search_results),
            root.findViewById(R.id.search_empty),
            root.findViewById(R.id.search_toolbar),
            root.findViewById(R.id.search_go),
            root.findViewById(R.id.search_cancel)
        )
        // Content is set only after the binding exists, because the steps below reach the views
        // through it.
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.textView.setOnClickListener { startSearch() }
        binding.secondTextView.setOnClickListener(MessageClickListener(this, 3))
        // Only the keyboard's search action starts a search and is consumed; any other action
        // returns false, so the default handling goes on.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                true
            } else false
        }
        // Each new list replaces the adapter's whole list and redraws every row. linearLayout is
        // shown only when the list is empty.
        viewModel.results.observe(this) { list ->
            adapter.items = list
            adapter.notifyDataSetChanged()
            binding.linearLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The keyword is trimmed first, so input of only spaces, such as "  ", starts no search.
     */
    private fun startSearch() {
        val keyword = binding.editText.text.toString().trim()
        if (keyword.isEmpty()) return
        // search runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch { search(viewModel, keyword) }
    }

    /**
     * Both callbacks are empty, so this screen takes no step of its own after the join, whether it
     * succeeds or fails.
     */
    private fun enterRoom(roomId: Int) {
        RoomJoinHelper.getInstance().join(this, roomId, object : RoomJoinHelper.RoomJoinCallback {
            override fun onSuccess(roomId: Int) {}
            override fun onError(roomId: Int, msg: String) {}
        })
    }

    /**
     * Inner so that its rows can reach the activity's getString, enterRoom, lifecycleScope and
     * viewModel.
     */
    inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.Holder>() {
        var items: List<ResultEntity> = emptyList()

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.search_item_name)
            val number: TextView = view.findViewById(R.id.search_item_number)
            val action: TextView = view.findViewById(R.id.search_item_action)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.search_item_result, parent, false))

        /**
         * A row is drawn as a room only when type is 0 and room is set. Otherwise any row that has
         * a user is drawn as a user.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val room = item.room
            val user = item.user
            if (item.type == 0 && room != null) {
                holder.name.text = room.room_name
                // The room line is formatted from two arguments: the room id, then the online
                // count.
                holder.number.text = getString(R.string.search_room_number, room.room_id, room.online_num)
                holder.action.text = getString(R.string.search_enter)
                holder.action.isEnabled = true
                holder.itemView.setOnClickListener { enterRoom(room.room_id) }
                holder.action.setOnClickListener { enterRoom(room.room_id) }
            } else if (user != null) {
                holder.name.text = user.nick_name
                holder.number.text = getString(R.string.search_user_number, user.user_id)
                // A follow_status of 10 counts as followed, so the button shows the followed text
                // and is disabled. Status 0, for example, shows an enabled follow button.
                val followed = user.follow_status == 10
                holder.action.text = getString(if (followed) R.string.search_followed else R.string.search_follow)
                holder.action.isEnabled = !followed
                // The row tap is cleared because the holder may be recycled from a room row, whose
                // tap would otherwise still enter that room.
                holder.itemView.setOnClickListener(null)
                // Each tap launches follow with this user's id in the activity's lifecycle scope.
                holder.action.setOnClickListener { lifecycleScope.launch { follow(viewModel, user.user_id) } }
            }
        }
    }
}
