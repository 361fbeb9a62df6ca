package moments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.common.flow.BottomSheetListDialog
import app.square.BaseListFragment
import app.square.LoadMomentsRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsDetails
import com.star.cosmo.square.data.SquareEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * A feed of the square: the recommended moments (type 0) or those of the users one follows (type 1).
 * A row's like, follow, author, comments and menu are tapped here: app.square.ui.MomentsItemClickListener,
 * whose kind 0 serves the pretty-number list, waits for its other owners, so this feed does its
 * moments kind's work for those views in its own listener, with the same steps. A moment changed
 * on its own page (SquareEvent) shows here as it is now; a like changed there is sent from here.
 */
class RecommendMomentsFragment : BaseListFragment() {

    val type: Int
        get() = arguments?.getInt(ARG_TYPE) ?: 0

    /** Rows before the first moment. */
    val headerCount = 0

    /** Holds the like to send until the taps stop for a second. */
    val likeHandler = Handler(Looper.getMainLooper())

    /** The moment whose author is being followed. */
    var followItem: MomentsDetails? = null

    val loadingView: LoadingWeakReference by lazy { loadingDialog() }

    override fun initData() {
        momentAdapter.addChildClickViewIds(R.id.likePanel, R.id.tvFollowState, R.id.userAvatar, R.id.commentPanel, R.id.ivMore)
        momentAdapter.setOnItemChildClickListener { _, view, position ->
            val item = momentAdapter.getItem(position)
            when (view.id) {
                R.id.likePanel -> {
                    // The row changes at once; the request goes a second after the last tap, with the final state.
                    item.thumbsupUpdate()
                    momentAdapter.notifyItemChanged(position + headerCount)
                    likeHandler.removeCallbacksAndMessages(null)
                    likeHandler.postDelayed(LikeSubmitRunnable(this, item), 1000)
                }
                R.id.userAvatar -> ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                    .withInt("extraCommon", item.userId).navigation(requireActivity())
                R.id.commentPanel -> ARouter.getInstance().build("/module_square/CommentActivity")
                    .withString("extraMomentsDetail", item.toJson()).navigation(activity)
                R.id.tvFollowState -> {
                    followItem = item
                    loadingView.toggleVisibility(true)
                    item.followUpdate()
                    val model = viewModel
                    model.viewModelScope.launch(block = FollowUserTask(model, AddAttentionParam(item.alreadyAttentionFlag, item.userId), null))
                    momentAdapter.notifyItemChanged(headerCount + position)
                }
                R.id.ivMore -> {
                    // Own moments get a single delete entry; other users' moments report and block, icons in the same order.
                    val hostActivity = requireActivity() as AppCompatActivity
                    val dialog = BottomSheetListDialog(hostActivity)
                    if (item.isMine) {
                        dialog.setItems(listOf("删除"))
                        dialog.listener = OwnMomentMenuListener(this, item)
                    } else {
                        dialog.setItems(listOf("举报", "拉黑"))
                        dialog.icons = listOf(R.mipmap.common_report_circle_icon, R.mipmap.common_alert_triangle_icon)
                        dialog.listener = OtherMomentMenuListener(item, hostActivity, this)
                    }
                    dialog.show()
                }
            }
        }
        EventBus.getDefault().register(this)
        viewModel.followResult.observe(viewLifecycleOwner) { loadingView.toggleVisibility(false) }
        viewModel.followError.observe(viewLifecycleOwner) {
            loadingView.toggleVisibility(false)
            ToastUtils.show(it)
        }
    }

    override fun onFirstVisible() {}

    override fun showLoading() {
        binding.stateLayout.showLoading()
        loadMoments()
    }

    override fun loadMoments() {
        val request = LoadMomentsRequest(viewModel, MomentListParam(page, 20, -1, type), null)
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = request as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareEvent(event: SquareEvent) {
        val index = momentAdapter.data.indexOfFirst { it.momentsId == event.momentsId }
        if (index < 0) return
        val before = momentAdapter.data[index]
        momentAdapter.data[index] = event.details
        momentAdapter.notifyItemChanged(index + headerCount)
        if (event.type == 2 && before.isAlreadyLike != event.details.isAlreadyLike) LikeSubmitRunnable(this, event.details).run()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        likeHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val ARG_TYPE = "type"

        fun newInstance(type: Int) = RecommendMomentsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }
}
