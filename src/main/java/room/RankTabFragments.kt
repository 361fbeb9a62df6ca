/*
 * Tabs of the room rank screen. The contribution and gift tabs follow BaseBindingFragment's order:
 * initView wires the views, observeData observes their own RankViewModel, and requestData asks for
 * the first data. Replies arrive through LiveData, not as return values. The wealth and guard tabs
 * reuse the global achievement and guardian tabs, and the guard tab sets roomScoped and swaps only
 * the adapter.
 */
package room

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.room.bean.OpLogBean
import com.star.cosmo.room.ui.rank.RankViewModel
import com.star.cosmo.room.view.RankSelectAttachPopup
import databinding.DialogMakeWishPurchaseBinding
import ranktab.RoomFirstTabFragment
import ranktab.RoomThirdTabFragment
import room.rank.ContributionRankAdapter
import room.rank.GuardRankAdapter
import com.star.cosmo.room.bean.GuardianBean
import room.rank.OpLogAdapter

/** 贡献榜: who gave the most in the room, today first; the period label picks another period. */
class RankContributionFragment : BaseBindingFragment() {
    private val viewModel: RankViewModel by viewModels()
    /**
     * Falls back to 0 when there are no arguments or no roomId key.
     */
    private val roomId get() = arguments?.getInt("roomId") ?: 0

    override fun inflateBinding(): ViewBinding = DialogMakeWishPurchaseBinding.inflate(layoutInflater)

    override fun initView(binding: ViewBinding) {
        binding as DialogMakeWishPurchaseBinding
        // Each tap builds and shows a new popup. Its callback closes the popup, relabels tvSelect
        // from PERIODS and reloads page 1 for the chosen type.
        binding.tvSelect.setOnClickListener {
            RankSelectAttachPopup(requireContext()).apply {
                popupInfo = PopupInfo().apply { f = binding.rankSelectView }
                show()
                setCallback { type ->
                    dismiss()
                    binding.tvSelect.text = PERIODS[type]
                    viewModel.getContributionRank(1, roomId, type)
                }
            }
        }
    }

    override fun observeData() {
        // Each emission sets a new adapter over the whole list, so the rows are never merged with
        // earlier ones.
        viewModel.contributionList.observe(viewLifecycleOwner) { list ->
            (mBinding as DialogMakeWishPurchaseBinding).rvList.adapter = ContributionRankAdapter(requireActivity(), list)
        }
    }

    /**
     * Type 2 is the 今日 entry in PERIODS, so the first load matches the initial period.
     */
    override fun requestData() = viewModel.getContributionRank(1, roomId, 2)

    companion object {
        private val PERIODS = mapOf(2 to "今日", 3 to "本周", 4 to "本月", 5 to "昨日", 6 to "上周")
    }
}

/** 财富榜: who gave the most, in all rooms (the 成就榜 of the global ranks). */
class RankWealthFragment : RoomFirstTabFragment()

/** 守护榜 of the room: who gave the most to whom in it, in the room's rows (room.rank.GuardRankAdapter). */
class RankGuardFragment : RoomThirdTabFragment() {
    override val roomScoped = true
    override fun showList(items: List<GuardianBean.GuardianBeanItem>) {
        // This uses the room package's GuardRankAdapter, given the rows after the first three as a
        // read-only List.
        binding!!.rvList.adapter = GuardRankAdapter(requireActivity(), items.drop(3))
    }
}

/** 礼物: the room's log, newest first, page by page (v1/room/getRoomOpLog). */
class RankGiftFragment : BaseBindingFragment() {
    private val viewModel: RankViewModel by viewModels()
    private val roomId get() = arguments?.getInt("roomId") ?: 0
    /**
     * The next page to ask for. It starts at 1 and advances only after a page whose is_ended is
     * false.
     */
    private var page = 1
    private lateinit var adapter: OpLogAdapter

    override fun inflateBinding(): ViewBinding = DialogMakeWishPurchaseBinding.inflate(layoutInflater)

    override fun initView(binding: ViewBinding) {
        binding as DialogMakeWishPurchaseBinding
        binding.tvSelect.visibility = android.view.View.GONE
        adapter = OpLogAdapter(requireActivity(), ArrayList())
        binding.rvList.adapter = adapter
    }

    override fun observeData() {
        // Example: page 1 arrives with is_ended false. Its rows are appended, load-more is
        // re-armed with requestData, and page becomes 2. A later page with is_ended true stops
        // loading and leaves page unchanged.
        viewModel.opLog.observe(viewLifecycleOwner) { log: OpLogBean ->
            if (log.is_ended) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.setOnLoadMoreListener { requestData() }
                adapter.loadMoreModule.loadMoreComplete()
                page++
            }
            // A null list adds no rows, but the paging steps above have still run.
            log.list?.let { adapter.addData(it) }
        }
    }

    override fun requestData() = viewModel.getRoomOpLog(roomId, page)
}
