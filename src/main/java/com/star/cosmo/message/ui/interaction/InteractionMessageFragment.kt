/*
 * Shows one interaction type's list in a refreshable RecyclerView built by hand from
 * square_fragment_list. The load-more listener asks the view model for the next older page, and
 * the refresh action asks for the first page again. Both answers come back through
 * interactionMessages, whose first flag decides between replacing and appending the rows. Clicks
 * on a row's avatar or panel go to HomeClickHandler.
 */
package com.star.cosmo.message.ui.interaction

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.HomeClickHandler
import app.home.SwipeRefreshAction
import app.common.flow.BaseFragment
import app.ui.binding2.RefreshListBinding
import com.drake.statelayout.StateLayout
import com.star.cosmo.common.bean.InterationListParam
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.view.LoadMoreView
import symeili.top.aowu.R

/**
 * The interaction messages of one [type] (likes of one's moments, new followers), newest first,
 * under pull-to-refresh, a page older at the list's end. A row's avatar opens that user's page, a
 * moment's row opens the moment (app.actions.HomeClickHandler, whose SystemMessageFragment this is).
 * The refresh (page 1 again) is app.home.SwipeRefreshAction's second kind.
 */
class InteractionMessageFragment : BaseFragment<RefreshListBinding, SystemMessageViewModel>() {

    @JvmField
    var page = 1

    @JvmField
    var type = 0

    /** Built by the host activity's (Hilt) view model factory, kept by this fragment: one history cursor per list. */
    @JvmField
    val viewModelLazy: Lazy<SystemMessageViewModel> = lazy {
        // Because the fragment is the owner, the two tabs never share an instance.
        ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[SystemMessageViewModel::class.java]
    }

    val viewModel: SystemMessageViewModel
        get() = viewModelLazy.value

    val adapter = InteractionMessageAdapter()

    val list: List<XMessage>
        get() = adapter.data

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so type is already set when the base class's onCreate runs.
        // requireArguments throws when the fragment was not made through newInstance.
        type = requireArguments().getInt(ARG_TYPE)
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): RefreshListBinding {
        // Inflated with a null parent, so the layout root's params are dropped; the root is cast
        // to FrameLayout and must be one.
        val root = layoutInflater.inflate(R.layout.square_fragment_list, null, false) as FrameLayout
        return RefreshListBinding(
            root,
            root.findViewById<RecyclerView>(R.id.recyclerView),
            root.findViewById<StateLayout>(R.id.stateLayout),
            root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        )
    }

    override fun setupViews(binding: RefreshListBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            viewModel.fetchInteractionList(InterationListParam(type))
        }
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshAction(this, 1))
        adapter.addChildClickViewIds(R.id.avatar, R.id.itemPanel)
        adapter.setOnItemChildClickListener(HomeClickHandler(this))
    }

    override fun observeData() {
        viewModel.interactionMessages.observe(viewLifecycleOwner) { (first, rows) ->
            val binding = binding ?: return@observe
            binding.swipeRefreshLayout.isRefreshing = false
            // buildAttach fills attachObject, which InteractionMessageAdapter.convert reads for
            // the name and avatar.
            rows.forEach { it.buildAttach() }
            if (first) adapter.setList(rows) else adapter.addData(rows)
            // An empty page ends loading more and keeps the end view shown; otherwise the module
            // waits for the next scroll to the end.
            if (rows.isEmpty()) adapter.loadMoreModule.loadMoreEnd(false) else adapter.loadMoreModule.loadMoreComplete()
            // Decided on the whole list, not the page. An empty refresh shows the empty state, but
            // an empty older page after 20 rows keeps the content.
            if (adapter.data.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
        }
    }

    override fun refreshData() {
        // Runs the same action as the pull gesture, kind 1, without the user pulling.
        SwipeRefreshAction(this, 1).onRefresh()
    }

    companion object {
        const val defaultInt = 0
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(type: Int) = InteractionMessageFragment().apply { arguments = bundleOf(ARG_TYPE to type) }
    }
}
