/*
 * Two list pages of the guild message screen share a base fragment. Each inflates a state layout
 * around a RecyclerView bound to its adapter, loads on every resume, and shows its empty, content
 * or error view. One lists join applications, and a waiting one can be agreed to or refused in
 * place; the other lists notices. Both read from the activity's shared GuildViewModel by guilId,
 * which is 0 unless set.
 */
package guildui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.statelayout.StateLayout
import com.star.cosmo.mine.bean.ApplyGuildItem
import com.star.cosmo.mine.bean.GuildFeedback
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * createTime is in seconds, and times 1000 gives the milliseconds Date takes, e.g. 60 becomes
 * 60000. A new formatter is made per call, in the device locale.
 */
private fun time(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))

/** A list page of the guild message screen: a list in a state layout, loaded when shown. */
abstract class GuildListFragment<T> : Fragment() {
    @JvmField var guilId = 0
    protected val viewModel: GuildViewModel by activityViewModels()
    protected lateinit var stateLayout: StateLayout
    // Subclasses must have the adapter ready at construction, since onCreateView attaches it.
    abstract val adapter: BaseQuickAdapter<T, BaseViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mine_fragment_guild_list, container, false)
        stateLayout = view.findViewById(R.id.stateLayout)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified name reaches the fragment's adapter, not the RecyclerView's own
            // adapter property.
            adapter = this@GuildListFragment.adapter
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume reloads the list each time the page comes back into view.
        load()
    }

    abstract fun load()

    protected fun show(list: List<T>?) {
        // A null list is shown as an empty one, and the state layout switches to its empty view.
        adapter.setList(list.orEmpty())
        if (list.isNullOrEmpty()) stateLayout.showEmpty() else stateLayout.showContent()
    }
}

/** Users' applications to join: a waiting one can be agreed to or refused. */
class GuildMemberFragment : GuildListFragment<ApplyGuildItem>() {
    override val adapter = object : BaseQuickAdapter<ApplyGuildItem, BaseViewHolder>(R.layout.mine_item_guild_apply) {
        init {
            addChildClickViewIds(R.id.agree, R.id.refuse)
        }

        override fun convert(holder: BaseViewHolder, item: ApplyGuildItem) {
            holder.getView<ImageView>(R.id.avatar).load(item.avatar) { placeholder(R.mipmap.common_default_avatar) }
            holder.setText(R.id.nickname, item.nickname)
            holder.setText(R.id.time, "申请加入公会  " + time(item.createTime))
            // Status 0 is waiting, and only then are agree and refuse visible. 1 and 2 show their
            // fixed labels; any other value shows no label.
            holder.setGone(R.id.agree, item.status != 0)
            holder.setGone(R.id.refuse, item.status != 0)
            holder.setText(R.id.status, if (item.status == 1) "已同意" else if (item.status == 2) "已拒绝" else "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setOnItemChildClickListener { _, v, position ->
            val item = adapter.getItem(position)
            // Any click other than agree is taken as refuse, since only those two ids are
            // registered.
            val status = if (v.id == R.id.agree) 1 else 2
            lifecycleScope.launch {
                try {
                    val r = viewModel.handleApplication(item.applyId, status)
                    // On success the row's status is changed locally and redrawn, which hides its
                    // buttons, without reloading the list.
                    if (r.code == 200) {
                        item.status = status
                        adapter.notifyItemChanged(position)
                    } else {
                        ToastUtils.show(r.msg)
                    }
                } catch (e: Exception) {
                    ToastUtils.show("网络异常")
                }
            }
        }
    }

    override fun load() {
        lifecycleScope.launch {
            try {
                val r = viewModel.applications(guilId)
                // A non-200 code shows the error view; a null data or list shows the empty view.
                if (r.code == 200) show(r.data?.list) else stateLayout.showError()
            } catch (e: Exception) {
                stateLayout.showError()
            }
        }
    }
}

/** The guild's notices, newest first. */
class GuildMessageFragment : GuildListFragment<GuildFeedback>() {
    override val adapter = object : BaseQuickAdapter<GuildFeedback, BaseViewHolder>(R.layout.mine_item_guild_notice) {
        override fun convert(holder: BaseViewHolder, item: GuildFeedback) {
            holder.setText(R.id.content, item.content)
            holder.setText(R.id.time, time(item.createTime))
        }
    }

    override fun load() {
        lifecycleScope.launch {
            try {
                val r = viewModel.notices(guilId)
                if (r.code == 200) show(r.data?.list) else stateLayout.showError()
            } catch (e: Exception) {
                stateLayout.showError()
            }
        }
    }
}
