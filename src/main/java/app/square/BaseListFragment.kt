/*
 * Lists moments in a vertical RecyclerView that supports pull-to-refresh and load-more.
 * Pull-to-refresh sets page back to 1, load-more raises it by one, and both then call the
 * subclass's loadMoments. The view model answers on one of three LiveData streams: a page of
 * moments, an error, or a refusal message from the server. On an error or a refusal during
 * load-more, the observers undo the page increase. onViewCreated sets up the list, the listeners
 * and the observers, and only then calls the subclass hooks.
 */
package app.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.RefreshListBinding
import com.drake.statelayout.StateLayout
import com.star.cosmo.common.view.LoadMoreView
import com.star.cosmo.square.ui.SquareRecommondViewModel
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * A list of moments under pull-to-refresh, a page at a time ([page] from 1): a subclass says
 * which moments ([loadMoments]); pages arrive through the view model's momentsData.
 */
abstract class BaseListFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RefreshListBinding

    val momentAdapter = MomentsAdapter()

    /** Built by the host activity's (Hilt) view model factory, kept by this fragment. */
    val viewModel: SquareRecommondViewModel by lazy {
        ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[SquareRecommondViewModel::class.java]
    }

    /**
     * The page of the latest request. The observers read it to decide whether to replace or
     * append, so loadMoments must run after it is changed.
     */
    @JvmField
    var page = 1

    abstract fun initData()

    abstract fun onFirstVisible()

    abstract fun showLoading()

    abstract fun loadMoments()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a FrameLayout, or this cast throws.
        val root = inflater.inflate(R.layout.square_fragment_list, container, false) as FrameLayout
        binding = RefreshListBinding(
            root,
            root.findViewById<RecyclerView>(R.id.recyclerView),
            root.findViewById<StateLayout>(R.id.stateLayout),
            root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = momentAdapter
        momentAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        // Raises page before the request, so after page 1 is shown, reaching the end asks for page
        // 2.
        momentAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadMoments()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the observer replace the list instead of appending to it.
            page = 1
            loadMoments()
        }
        viewModel.momentsData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            // A null list counts as an empty page.
            val list = it.list ?: emptyList()
            if (page == 1) momentAdapter.setList(list) else momentAdapter.addData(list)
            // Only isEnd == true stops further load-more; false or null leaves it open.
            if (it.isEnd == true) momentAdapter.loadMoreModule.loadMoreEnd(false) else momentAdapter.loadMoreModule.loadMoreComplete()
            // The empty view shows only when nothing is held after the update, for example a page
            // 1 that came back empty.
            if (momentAdapter.data.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
        }
        viewModel.recommendError.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            // With rows already shown, a failed load-more undoes page++. If page 3 fails, page
            // goes back to 2, so the retry asks for 3 again.
            if (momentAdapter.data.isEmpty()) binding.stateLayout.showError() else {
                if (momentAdapter.loadMoreModule.isLoading) page--
                momentAdapter.loadMoreModule.loadMoreFail()
            }
        }
        // A refused refresh keeps the current rows; only a load-more in progress is rolled back.
        viewModel.recommendToast.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            ToastUtils.show(it)
            if (momentAdapter.loadMoreModule.isLoading) {
                page--
                momentAdapter.loadMoreModule.loadMoreFail()
            }
        }
        initData()
        showLoading()
    }
}
