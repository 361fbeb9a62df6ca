/*
 * Listeners for the guild screen, each holding the MyGuildActivity and acting on its state: guild
 * item, loaded members, page number, loading view and view model. Screens open through ARouter
 * with the guild item as JSON under extraCommon. Paging raises or resets pageNum before loading.
 * Member actions store the chosen member on the activity before asking the view model.
 */
package gh

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.bean.GuildMemberInfo
import com.star.cosmo.mine.ui.guild.MyGuildActivity
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/** The guild's figures (GuildDataActivity). */
class GuildInfoClickListener(private val activity: MyGuildActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance().build("/module_mine/GuildDataActivity")
            .withString("extraCommon", GsonUtils.toJson(activity.guildItem)).navigation(activity)
    }
}

/** The guild's join applications and notices (GuildMessageActivity). */
class GuildMessageClickListener(private val activity: MyGuildActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance().build("/module_mine/GuildMessageActivity")
            .withString("extraCommon", GsonUtils.toJson(activity.guildItem)).navigation(activity)
    }
}

/** Member search over the members loaded here (GuildMemberSearchActivity, members removable). */
class SearchPanelClickListener(private val activity: MyGuildActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The search screen receives the members through a static field. They are copied into a
        // new list, so changes made to that list leave the activity's own list as it is. Only
        // members loaded so far can be found.
        GuildMemberSearchActivity.guildMembers = ArrayList(activity.guildMembers)
        ARouter.getInstance().build("/module_mine/GuildMemberSearchActivity")
            .withInt("extraContent", activity.getRoleType())
            .withString("extraCommon", GsonUtils.toJson(activity.guildItem)).navigation(activity)
    }
}

/** The next page of members. */
class LoadMoreListener(private val activity: MyGuildActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        // The page number goes up before the request, so from page 1 a load-more asks for page 2.
        activity.pageNum++
        val viewModel = activity.viewModel
        // Launched in the view model's scope rather than the activity's; nothing is read back
        // here.
        viewModel.viewModelScope.launch { viewModel.loadMembers(activity.guildItem.guildId, activity.pageNum) }
    }
}

/** Pull to refresh: the members again from the first page. */
class RefreshListener(private val activity: MyGuildActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Resetting to 1 before fetchGuildData makes later load-mores count on from the first
        // page.
        activity.pageNum = 1
        activity.fetchGuildData()
    }
}

/** A member row's buttons: remove the member (after a confirm), or change their room's category. */
class ItemChildClickListener(private val activity: MyGuildActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val member = adapter.data[position] as GuildMemberInfo
        when (view.id) {
            R.id.remove -> AlertDialog.Builder(activity)
                .setMessage("确定将 ${member.nickname} 移出公会吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    activity.removeMember = member
                    // The member is kept on the activity before the request, since the request
                    // carries only the ids.
                    activity.loadingView.toggleVisibility(true)
                    activity.viewModel.removeMember(activity.guildItem.guildId, member.userId)
                }.show()
            R.id.roomType -> activity.lifecycleScope.launch {
                val types = try {
                    // A null data or list becomes an empty list, giving an empty choice dialog
                    // rather than an error; a thrown request shows a toast and ends the coroutine.
                    activity.viewModel.roomCategories().data?.list.orEmpty()
                } catch (e: Exception) {
                    ToastUtils.show("网络异常")
                    return@launch
                }
                AlertDialog.Builder(activity)
                    .setItems(types.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                        activity.roomMember = member
                        // which indexes types, the same list the item names were built from, so
                        // the picked name and category line up.
                        activity.changeRoomCategory(types[which])
                    }.show()
            }
        }
    }
}

/** The more icon: leaving the guild, for the fee that is asked and shown first. */
class ExitGuildClickListener(private val activity: MyGuildActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The loading view goes up before the fee request and comes down once it returns or
        // throws.
        activity.loadingView.toggleVisibility(true)
        activity.lifecycleScope.launch {
            val reply = try {
                activity.viewModel.exitFee()
            } catch (e: Exception) {
                null
            }
            activity.loadingView.toggleVisibility(false)
            val fee = reply?.data
            // Only code 200 with fee data goes on. Otherwise the reply's message is shown, or the
            // fixed toast when there is no reply or message.
            if (reply?.code != 200 || fee == null) {
                ToastUtils.show(reply?.msg ?: "网络异常")
                return@launch
            }
            AlertDialog.Builder(activity)
                .setTitle("退出公会")
                .setMessage("退出公会需支付${fee.fee}钻石，确定退出吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    activity.loadingView.toggleVisibility(true)
                    activity.lifecycleScope.launch {
                        // Only a true result shows the toast and closes the screen.
                        if (activity.viewModel.exitGuild()) {
                            ToastUtils.show("已退出公会")
                            activity.finish()
                        }
                    }
                }.show()
        }
    }
}
