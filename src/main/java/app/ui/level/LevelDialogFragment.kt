package app.ui.level

import androidx.fragment.app.viewModels
import com.star.cosmo.business.data.LiveLevelData
import com.star.cosmo.business.ui.BusinessViewModel
import com.star.cosmo.business.ui.level.LevelAdapter
import com.star.cosmo.business.ui.level.showLevel
import symeili.top.aowu.R
import toast.ToastUtils
import ui.binding.LevelFragmentBinding

/** The charm tab of my level: the user's live level, what the next level takes, and the table of live levels from the lowest. */
class LevelDialogFragment : HiltDialogFragment<LevelFragmentBinding, BusinessViewModel>() {

    /**
     * viewModels() scopes this model to this fragment, not to its activity.
     */
    private val viewModel: BusinessViewModel by viewModels()

    private val adapter = LevelAdapter()

    override fun createBinding() = LevelFragmentBinding.inflate(layoutInflater)

    override fun setupViews(binding: LevelFragmentBinding) {
        binding.recyclerView.adapter = adapter
        binding.levelTitle.setText(R.string.level_charm)
    }

    override fun refreshData() {
        // The two loads run independently, and either may arrive first.
        viewModel.loadLiveLevel()
        viewModel.loadLevelConfig()
    }

    override fun observeData() {
        viewModel.liveLevel.observe(viewLifecycleOwner) { showIfLoaded() }
        viewModel.levelConfig.observe(viewLifecycleOwner) { showIfLoaded() }
        viewModel.errorData.observe(viewLifecycleOwner) { ToastUtils.show(it) }
    }

    /** Shows the tab once the user's live level and the level tables have both arrived. */
    private fun showIfLoaded() {
        // Both values are needed. Whichever arrives second draws the tab, and a later update of
        // either one redraws it.
        val config = viewModel.levelConfig.value ?: return
        val level = viewModel.liveLevel.value ?: return
        // A null table counts as empty and is ordered by LiveLevelComparator before display.
        val table = (config.live_level ?: emptyList()).sortedWith(LiveLevelComparator<LiveLevelData>())
        // Drawing is skipped once there is no binding.
        showLevel(binding ?: return, adapter, level.live_level, level.exp, table.map { it.liveLevel to it.exp })
    }
}
