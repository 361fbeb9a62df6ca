/*
 * Handles child-view clicks for two list screens, chosen by kind. For each click, outer is cast to
 * the fragment type that kind names, so a kind that does not match outer throws
 * ClassCastException. In the pretty number list, a buy panel click shows the loading view and
 * launches an activate or inactivate task in the fragment's view model scope, with a callback
 * bound to the fragment. In the moments list, the clicked view id picks one of these actions:
 * liking, opening a profile or comments, previewing images, following, chatting, or a more-options
 * sheet. Row refreshes add headerCount to the clicked position.
 */
package app.square.ui

import android.net.Uri
import android.os.SystemClock
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.star.cosmo.business.data.MyPrettyNumberData
import com.star.cosmo.common.imageviewer.SimpleViewerCustomizer
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.MomentsDetails

import androidx.fragment.app.Fragment as BaseFragment
import app.common.flow.BottomSheetListDialog
import com.star.cosmo.business.ui.bn.MyPrettyNumberFragment

import businesstasks.ActiveNumberTask
import businesstasks.InactiveNumberTask

import collections.ArrayUtils

import com.github.iielse.imageviewer.ImageViewerBuilder as ViewerBuilder

import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener

import media.MediaUrls

import moments.FollowUserTask
import moments.LikeSubmitRunnable
import moments.OtherMomentMenuListener
import moments.OwnMomentMenuListener
import moments.RecommendMomentsFragment

import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter

import kotlinx.coroutines.launch

import imageviewer.ViewerImageLoader as MomentImageLoader
import imageviewer.ViewerPhoto as MomentPhoto
import imageviewer.ViewerTransformer as MomentTransformer
import imageviewer.SimpleViewerCallback as MomentViewerCallback

import com.github.iielse.imageviewer.core.SimpleDataProvider as ListDataProvider

import pe.ViewUtils

import symeili.top.aowu.R

class MomentsItemClickListener(
    private val outer: BaseFragment,
    private val kind: Int
) : ItemChildClickListener {
    override fun onItemChildClick(adapter: QuickAdapter<*, *>, view: View, position: Int) {
        // kind 0 serves the pretty number list, any other value the recommended moments list
        when (kind) {
            0 ->
              (outer as MyPrettyNumberFragment).apply {
                // list is indexed by position directly, with no header offset, unlike the moments
                // branch.
                val data = list[position] as MyPrettyNumberData
                if (view.id == R.id.buyPanel) {
                    // Both tasks get the item's id and null as the last argument; only the
                    // callback type differs.
                    if (data.isActived) {
                        loadingView.toggleVisibility(true)
                        val model = viewModel
                        model.viewModelScope.launch(
                            block =
                            ActiveNumberTask(
                                model, (list[position] as MyPrettyNumberData).id,
                                ActiveNumberCallback(outer), null
                            )
                        )
                    } else {
                        loadingView.toggleVisibility(true)
                        val model = viewModel
                        model.viewModelScope.launch(
                            block =
                            InactiveNumberTask(
                                model,
                                (list[position] as MyPrettyNumberData).id, InactiveNumberCallback(outer), null
                            )
                        )
                    }
                }
            }
            else ->
                   (outer as RecommendMomentsFragment).apply {
                // The branch is chosen from the id that ViewUtils.viewId reports for the clicked
                // view.
                val clickId = ViewUtils.viewId(view)
                if (clickId == R.id.likePanel) {
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    // The like is toggled locally so the row updates at once. The request itself
                    // is debounced: each tap clears the pending submit for the same moment on
                    // likeHandler and posts a new submit 1000 ms later. For example, three taps
                    // 300 ms apart send one request, 1 s after the last tap, carrying the final state.
                    item.thumbsupUpdate()
                    momentsAdapter.notifyItemChanged(position + headerCount)
                    // Handler tokens match by object identity, so only submits posted with this
                    // same MomentsDetails instance are cancelled.
                    likeHandler.removeCallbacksAndMessages(item)
                    likeHandler.postAtTime(LikeSubmitRunnable(outer, item), item, SystemClock.uptimeMillis() + 1000)
                } else if (clickId == R.id.userAvatar || clickId == R.id.avatar) {
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    // Opens the author's profile, passing userId under extraCommon.
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                        .withInt("extraCommon", item.userId)
                        .navigation(requireActivity())
                } else if (clickId == R.id.commentPanel) {
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    // The comment screen receives the whole moment serialized to JSON, not just
                    // its id.
                    ARouter.getInstance().build("/module_square/CommentActivity")
                        .withString("extraMomentsDetail", item.toJson())
                        .navigation(activity)
                } else if (clickId == R.id.ivImage) {
                    // The single-image case builds the viewer from imageUrls[0] alone, so
                    // imageUrls must hold at least one entry or this throws.
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    val uri = Uri.EMPTY
                    val path = item.imageUrls[0]
                    val isVideo = MediaUrls.isVideo(item.imageUrls[0])
                    val momentsId = item.momentsId
                    val url = item.imageUrls[0]
                    val fragmentActivity = activity as FragmentActivity
                    val photo = MomentPhoto(momentsId, path, isVideo)
                    // The provider starts at this photo and holds a one-element list, so the
                    // viewer has nothing else to page to.
                    val dataProvider = ListDataProvider(photo, ArrayUtils.singleList(photo))
                    val imageLoader = MomentImageLoader()
                    val transformer = MomentTransformer()
                    val builder = ViewerBuilder(fragmentActivity, imageLoader, dataProvider, transformer)
                    builder.setViewerCallback(MomentViewerCallback())
                    val customizer = SimpleViewerCustomizer()
                    // The customizer adjusts the builder before show, so its changes apply to the
                    // viewer that opens.
                    customizer.process(activity as FragmentActivity, builder)
                    builder.show()
                } else if (clickId == R.id.ivImage1) {
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    // ivImage1 and ivImage2 pass indices 0 and 1 to the fragment's previewImage
                    // along with the item.
                    previewImage(0, item)

                } else if (clickId == R.id.ivImage2) {
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    previewImage(1, item)

                } else if (clickId == R.id.tvFollowState) {
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    // The fragment keeps a reference to the item whose follow state is being
                    // changed.
                    followItem = item
                    loadingView.toggleVisibility(true)
                    // followUpdate runs before the param is built, so AddAttentionParam reads
                    // alreadyAttentionFlag after the local change.
                    item.followUpdate()
                    val model = viewModel
                    model.viewModelScope.launch(
                        block =
                        FollowUserTask(
                            model,
                            AddAttentionParam(item.alreadyAttentionFlag, item.userId),
                            null
                        )
                    )
                    // The row is refreshed right after launch, without waiting for the follow
                    // request to finish.
                    momentsAdapter.notifyItemChanged(headerCount + position)
                } else if (clickId == R.id.ivGift) {
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    // Opens a chat with the moment's author on the TUIC2C route, passing chatType
                    // 1 and userId as a string.
                    ARouter.getInstance()
                        .build("/tuichat/TUIC2CChatActivity")
                        .withInt("chatType", 1)
                        .withString("chatId", item.userId.toString())
                        .navigation()
                } else if (clickId == R.id.ivMore) {
                    val hostActivity = requireActivity() as AppCompatActivity
                    val item = momentsAdapter.getItem(position) as MomentsDetails
                    val dialog = BottomSheetListDialog(hostActivity)
                    // A user's own moment offers only a delete entry. Other moments offer report
                    // and block entries, each with an icon.
                    if (item.isMine) {
                        dialog.setItems(ArrayUtils.singleList("删除"))
                        dialog.listener = OwnMomentMenuListener(outer, item)
                    } else {
                        dialog.setItems(ArrayUtils.listOfAll("举报", "拉黑"))
                        // Icons line up with the entries by index: the first icon goes with
                        // report, the second with block.
                        dialog.icons = ArrayUtils.listOfAll(R.mipmap.common_report_circle_icon, R.mipmap.common_alert_triangle_icon)
                        dialog.listener = OtherMomentMenuListener(item, hostActivity, outer)
                    }
                    dialog.show()
                }
            }
        }
    }
}
