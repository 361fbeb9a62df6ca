/*
 * Wires the Mine tab's entries to ARouter paths and binds three MineViewModel LiveData fields to
 * the header. On each onResume it reloads the profile from the repository and writes the result
 * back into those LiveData, so the observers redraw. The guild entry first asks GuildViewModel for
 * the user's guild and routes by the reply. Network errors and non-200 replies end in a toast,
 * never in navigation.
 */
package app.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.MineFragmentBinding
import app.userdata.UserInfoManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.star.cosmo.mine.ui.MineViewModel
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * The Mine tab of the main screen: the signed-in user's name, number, level and badge over
 * MineViewModel, and the entries to the user's home page, wallet, noble, decoration, backpack,
 * guild (the user's own, or the guild square when in none), intimate relations, visit logs and
 * settings screens. The profile is loaded again each time the tab shows.
 */
class UserFragment : HiltBaseFragment<MineFragmentBinding, MineViewModel>() {

    /**
     * Scoped to the fragment, so loadUserInfo writes to the same LiveData instances that
     * setupViews observes.
     */
    val viewModel: MineViewModel by viewModels()

    val guildViewModel: GuildViewModel by viewModels()

    override fun createBinding() = MineFragmentBinding.inflate(layoutInflater, null, false)

    override fun setupViews(binding: MineFragmentBinding) {
        val b = binding
        b.llUser.setOnClickListener {
            // With no signed-in record, the home page opens for user id 0.
            val userId = UserInfoManager.instance.loginUserInfo?.userInfo?.user_id ?: 0
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", userId).navigation(requireActivity())
        }
        route(b.tvWallet, "/module_wallet/WalletActivityV2")
        route(b.tvNoble, "/module_business/NobleActivity")
        route(b.tvDecoration, "/module_mine/DecorationActivity")
        route(b.tvBackpack, "/module_mine/MyBackpackActivity")
        b.tvGuild.setOnClickListener { openGuild() }
        route(b.tvIntimacy, "/module_main/MyRelationshipActivity")
        route(b.tvVisitLog, "/module_mine/RelationshipActivity")
        route(b.tvVisitors, "/module_mine/VisitorsActivity")
        route(b.tvSettings, "/module_mine/SettingsActivity")
        // The number falls back to the numeric id when user_number is null.
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            b.tvNickname.text = info.nickname
            b.tvUserNumber.text = getString(R.string.mine_user_number, info.user_number ?: info.userId.toString())
        }
        viewModel.levelValue.observe(viewLifecycleOwner) { level ->
            b.tvLevel.text = getString(R.string.mine_level, level)
        }
        route(b.tvLevel, "/module_business/MyLevelActivity")
        // A count of 0 or less hides the badge, though its text is still set.
        viewModel.badgeCount.observe(viewLifecycleOwner) { count ->
            b.tvBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
            b.tvBadge.text = count.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in refreshData means that coming back from any routed screen
        // fetches the profile again.
        loadUserInfo()
    }

    override fun observeData() {
    }

    /** The profile loads each time the tab shows (onResume). */
    override fun refreshData() {
    }

    private fun route(entry: View, path: String) {
        entry.setOnClickListener { ARouter.getInstance().build(path).navigation(requireActivity()) }
    }

    /** Asks the user's guild: My guild shows it; without one, the guild square. */
    private fun openGuild() {
        // Tied to the view's lifecycle, so the request is cancelled, and no navigation happens, if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = try {
                guildViewModel.myGuild()
            } catch (e: Exception) {
                ToastUtils.show("网络异常")
                return@launch
            }
            if (reply.code != 200) {
                ToastUtils.show(reply.msg)
                return@launch
            }
            // A 200 reply with no data or no guild counts as having no guild, so the user lands on
            // the guild square.
            val guild = reply.data?.guild
            if (guild == null) {
                ARouter.getInstance().build("/module_mine/GuildSqaureActivity").navigation(requireActivity())
            } else {
                // MyGuildActivity receives the guild as a JSON string under extraCommon.
                ARouter.getInstance().build("/module_mine/MyGuildActivity").withString("extraCommon", GsonUtils.toJson(guild)).navigation(requireActivity())
            }
        }
    }

    private fun loadUserInfo() {
        val model = viewModel
        // Runs in the view model's scope, so the load is not cancelled when the view is destroyed;
        // it stops only when the view model is cleared.
        model.viewModelScope.launch {
            try {
                val response = model.repository.getUserInfo()
                val info = response.data
                // Both fields update only when the reply is 200 and carries data; otherwise the
                // old header stays and the server message is shown.
                if (response.code == 200 && info != null) {
                    model.userInfo.value = info
                    model.levelValue.value = info.user_level
                } else {
                    ToastUtils.show(response.msg)
                }
            } catch (e: Exception) {
                ToastUtils.show("网络异常")
            }
        }
    }
}
