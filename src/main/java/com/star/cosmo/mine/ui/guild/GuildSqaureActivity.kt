/*
 * Lists the guilds of the square and applies to join one. Each onResume reloads up to 100 guilds
 * through the view model and, when the user comes back from the search, first applies to the guild
 * picked there. The search panel hands the search a copy of the shown list and keeps the same copy
 * in searched, so the index the search leaves behind reads from the list it saw. Every application
 * shows the loading dialog until the request ends and toasts the answer.
 */
package com.star.cosmo.mine.ui.guild

import adapter.GuildSquareAdapter
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.message.ui.MessageActionClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.bean.GuildItem
import com.star.cosmo.mine.ui.settings.GuildSearchActivity
import guildui.BaseBindingActivity
import kotlinx.coroutines.launch
import pe.onClick
import symeili.top.aowu.R
import toast.ToastUtils
import ui.binding.GuildSquareBinding

/**
 * The guild square: every guild, each with a button to apply to join; the search picks one of
 * them (GuildSearchActivity), which is then applied to. The toolbar's 创建公会 founds one.
 */
@Route(path = "/module_mine/GuildSqaureActivity")
class GuildSqaureActivity : BaseBindingActivity<GuildSquareBinding>() {

    val viewModel: GuildViewModel by viewModels()
    val adapter = GuildSquareAdapter()
    /** The list handed to the search, which reports its choice as an index into it. */
    private var searched: List<GuildItem>? = null

    override fun createBinding(): GuildSquareBinding = GuildSquareBinding.inflate(layoutInflater)

    override fun initView(binding: GuildSquareBinding) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(MessageActionClickListener(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A tap on any child view of a row applies to that row's guild.
        adapter.setOnItemChildClickListener { _, _, position -> applyJoin(adapter.getItem(position)) }
        binding.create.onClick { ARouter.getInstance().build("/module_mine/ApplyCreateGuildActivity").navigation(this) }
        binding.searchPanel.onClick {
            // A copy, so load's setList can't change what the returned index points at.
            val list = ArrayList(adapter.data)
            searched = list
            GuildSearchActivity.guildList = list
            ARouter.getInstance().build("/module_mine/GuildSearchActivity").navigation(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // An index outside the list, such as a negative one, gives null and no application.
        val chosen = searched?.getOrNull(GuildSearchActivity.selectedIndex)
        // Cleared first so a later resume doesn't apply to the same guild again.
        searched = null
        if (chosen != null) applyJoin(chosen)
        // Runs on the first resume too, so initView needs no load of its own.
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            try {
                val r = viewModel.guildSquare(null)
                // A refused load leaves the adapter's rows as they were.
                if (r.code != 200) {
                    binding.stateLayout.showError()
                    return@launch
                }
                adapter.setList(r.data?.list.orEmpty())
                if (adapter.data.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
            } catch (e: Exception) {
                binding.stateLayout.showError()
            }
        }
    }

    private fun applyJoin(guild: GuildItem) {
        loadingDialog.toggleVisibility(true)
        lifecycleScope.launch {
            try {
                val r = viewModel.applyJoin(guild.guildId)
                ToastUtils.show(if (r.code == 200) "申请成功，请等待会长审核" else r.msg)
            } catch (e: Exception) {
                ToastUtils.show("网络异常")
            }
            // Runs after both branches, so the dialog closes whether the application was taken,
            // refused or failed.
            loadingDialog.toggleVisibility(false)
        }
    }
}
