/*
 * Shows the user's wealth level, the gap to the next level and a progress bar, over the table of
 * all levels. loadData asks the view model for the user's level and the level config. Both
 * observers call showIfLoaded, which waits until both values are present, sorts the wealth table
 * with LevelComparator and hands (level, exp) pairs to showLevel. showLevel fills the texts, the
 * bar and the adapter.
 */
package com.star.cosmo.business.ui.level

import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.level.HiltFragment
import app.ui.level.LevelComparator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.business.data.Level
import com.star.cosmo.business.ui.BusinessViewModel
import symeili.top.aowu.R
import toast.ToastUtils
import ui.binding.LevelFragmentBinding

/** The wealth tab of my level: the user's level, what the next level takes, and the table of levels from the lowest. */
class LevelFragment : HiltFragment<LevelFragmentBinding, BusinessViewModel>() {

    private val viewModel: BusinessViewModel by viewModels()

    private val adapter = LevelAdapter()

    override fun createBinding() = LevelFragmentBinding.inflate(layoutInflater)

    override fun setupViews(binding: LevelFragmentBinding) {
        binding.recyclerView.adapter = adapter
        binding.levelTitle.setText(R.string.level_wealth)
    }

    override fun refreshData() = loadData()

    override fun observeData() {
        viewModel.userLevel.observe(viewLifecycleOwner) { showIfLoaded() }
        viewModel.levelConfig.observe(viewLifecycleOwner) { showIfLoaded() }
        viewModel.errorData.observe(viewLifecycleOwner) { ToastUtils.show(it) }
    }

    private fun loadData() {
        viewModel.loadUserLevel()
        viewModel.loadLevelConfig()
    }

    /** Shows the tab once the user's level and the level tables have both arrived. */
    private fun showIfLoaded() {
        val config = viewModel.levelConfig.value ?: return
        val level = viewModel.userLevel.value ?: return
        // A missing table becomes empty; showLevel then treats the user as at the top level with a
        // full bar.
        val table = (config.user_level ?: emptyList()).sortedWith(LevelComparator<Level>())
        // A null binding, once the view is gone, skips the update.
        showLevel(binding ?: return, adapter, level.user_level, level.exp, table.map { it.userLevel to it.exp })
    }
}

/** Shows [level] and [exp] in [binding], against [table]: (level, value it takes), lowest first. */
internal fun Fragment.showLevel(binding: LevelFragmentBinding, adapter: LevelAdapter, level: Int, exp: Long, table: List<Pair<Int, Long>>) {
    binding.levelValue.text = getString(R.string.level_value, level)
    // The next level is the first row above the user's level, which needs the table in ascending
    // order. Null means no higher row: the text shows only exp and the bar is full.
    val next = table.firstOrNull { it.first > level }
    binding.levelNext.text = if (next == null) getString(R.string.level_top, exp)
    else getString(R.string.level_next, exp, next.second - exp, next.first)
    binding.progress.max = 100
    binding.progress.progress = if (next == null) 100 else {
        // The bar is the share of the way from the current level's threshold to the next one. With
        // from 1000, next 3000 and exp 2000, it is (2000-1000)*100/(3000-1000) = 50. With no row
        // at or below the level, from is 0. Equal thresholds give 0 instead of dividing by zero.
        val from = table.lastOrNull { it.first <= level }?.second ?: 0L
        if (next.second > from) ((exp - from) * 100 / (next.second - from)).toInt().coerceIn(0, 100) else 0
    }
    adapter.setList(table)
}

/** The rows of a level table. */
internal class LevelAdapter : BaseQuickAdapter<Pair<Int, Long>, BaseViewHolder>(R.layout.business_item_level) {
    override fun convert(holder: BaseViewHolder, item: Pair<Int, Long>) {
        holder.setText(R.id.itemLevel, "Lv." + item.first)
        holder.setText(R.id.itemExp, item.second.toString())
    }
}
