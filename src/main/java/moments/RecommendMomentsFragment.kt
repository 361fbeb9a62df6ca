package moments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.square.BaseListFragment
import app.square.LoadMomentsRequest
import app.square.ui.MomentsItemClickListener
import com.blankj.utilcode.util.GsonUtils
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsDetails
import com.star.cosmo.square.data.SquareEvent
import imageviewer.ImagePreview
import imageviewer.ViewerTransformer
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * A feed of the square: the recommended moments (type 0) or those of the users one follows (type 1).
 * A row's like, follow, author, comments, picture and menu are tapped through app.square.ui.MomentsItemClickListener
 * (its moments kind). A moment changed on its own page (SquareEvent) shows here as it is now; a like changed there is sent from here.
 */
class RecommendMomentsFragment : BaseListFragment() {

    /**
     * Missing arguments read as 0, which is the recommended feed.
     */
    val type: Int
        get() = arguments?.getInt(ARG_TYPE) ?: 0

    val momentsAdapter get() = momentAdapter

    /** Rows before the first moment. */
    val headerCount = 0

    /** Holds the like to send until the taps stop for a second. */
    val likeHandler = Handler(Looper.getMainLooper())

    /** The moment whose author is being followed. */
    var followItem: MomentsDetails? = null

    /**
     * Built on first use, so it needs the fragment attached by then.
     */
    val loadingView: LoadingWeakReference by lazy { loadingDialog() }

    override fun initData() {
        momentAdapter.addChildClickViewIds(R.id.likePanel, R.id.tvFollowState, R.id.userAvatar, R.id.commentPanel, R.id.ivMore, R.id.ivImage)
        momentAdapter.setOnItemChildClickListener(MomentsItemClickListener(this, 1))
        // Unregistered in onDestroyView. EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this)
        viewModel.followResult.observe(viewLifecycleOwner) { loadingView.toggleVisibility(false) }
        viewModel.followError.observe(viewLifecycleOwner) {
            loadingView.toggleVisibility(false)
            ToastUtils.show(it)
        }
    }

    /** Opens the viewer on the moment's picture [index]. */
    fun previewImage(index: Int, item: MomentsDetails) = ImagePreview.show(requireActivity(), item.imageUrls, index, ViewerTransformer())

    /**
     * Left empty because the first load starts from showLoading.
     */
    override fun onFirstVisible() {}

    override fun showLoading() {
        binding.stateLayout.showLoading()
        loadMoments()
    }

    override fun loadMoments() {
        // Asks for 20 moments of the current page. The type picks recommended (0) or followed (1).
        val request = LoadMomentsRequest(viewModel, MomentListParam(page, 20, -1, type), null)
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = request as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareEvent(event: SquareEvent) {
        // Events for moments that are not in this feed are ignored.
        val index = momentAdapter.data.indexOfFirst { it.momentsId == event.momentsId }
        if (index < 0) return
        val before = momentAdapter.data[index]
        // A copy: the page's own object changes with its later taps, and the feed's must keep the like state it held.
        momentAdapter.data[index] = GsonUtils.fromJson(event.details.toJson(), MomentsDetails::class.java)
        // headerCount (0 here) turns the data index into the adapter position.
        momentAdapter.notifyItemChanged(index + headerCount)
        // before is read before the row is replaced, so the like state is compared old against
        // new. Only type 2 events with a changed like send it, and they send it at once rather
        // than through likeHandler.
        if (event.type == 2 && before.isAlreadyLike != event.details.isAlreadyLike) LikeSubmitRunnable(this, event.details).run()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Drops any pending like sends so none runs after the view is gone.
        likeHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val ARG_TYPE = "type"

        /**
         * The type lives in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(type: Int) = RecommendMomentsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }
}
