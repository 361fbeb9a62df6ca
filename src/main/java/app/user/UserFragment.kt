package app.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.binding.MineFragmentBinding
import app.userdata.UserInfoManager
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.mine.ui.MineViewModel
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * The Mine tab of the main screen: the signed-in user's name, number, level and badge over
 * MineViewModel, and the entries to the user's home page, wallet, noble, decoration, backpack,
 * guild and settings screens. The profile is loaded again each time the tab shows.
 */
class UserFragment : HiltBaseFragment<MineFragmentBinding, MineViewModel>() {

    val viewModel: MineViewModel by viewModels()

    override fun createBinding() = MineFragmentBinding.inflate(layoutInflater, null, false)

    override fun setupViews(binding: MineFragmentBinding) {
        val b = binding
        b.llUser.setOnClickListener {
            val userId = UserInfoManager.instance.loginUserInfo?.userInfo?.user_id ?: 0
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", userId).navigation(requireActivity())
        }
        route(b.tvWallet, "/module_wallet/WalletActivityV2")
        route(b.tvNoble, "/module_business/NobleActivity")
        route(b.tvDecoration, "/module_mine/DecorationActivity")
        route(b.tvBackpack, "/module_mine/MyBackpackActivity")
        route(b.tvGuild, "/module_mine/MyGuildActivity")
        route(b.tvSettings, "/module_mine/SettingsActivity")
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            b.tvNickname.text = info.nickname
            b.tvUserNumber.text = getString(R.string.mine_user_number, info.user_number ?: info.userId.toString())
        }
        viewModel.levelValue.observe(viewLifecycleOwner) { level ->
            b.tvLevel.text = getString(R.string.mine_level, level)
        }
        route(b.tvLevel, "/module_business/MyLevelActivity")
        viewModel.badgeCount.observe(viewLifecycleOwner) { count ->
            b.tvBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
            b.tvBadge.text = count.toString()
        }
    }

    override fun onResume() {
        super.onResume()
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

    private fun loadUserInfo() {
        val model = viewModel
        model.viewModelScope.launch {
            try {
                val response = model.repository.getUserInfo()
                val info = response.data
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
