/*
 * Handles logout, swipe refresh and child clicks on interaction items, and casts host to the type
 * each callback needs. A host of the wrong type throws ClassCastException. Logout exits the room,
 * refresh restarts paging, and a click opens a profile or a moment detail.
 */
package app.actions

import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.LogoutNotifier
import app.interaction.MomentDetailCallback
import app.interaction.MomentDetailRequest
import app.ktx.viewId
import app.lifecycle.FloatViewLifecycle
import app.lifecycle.LogoutCallback
import app.list.LoadMoreListFragment
import app.room.RoomJoinHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.common.db.AttachAttentionBody
import com.star.cosmo.common.db.AttachBody
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.message.ui.interaction.InteractionMessageFragment
import kotlinx.coroutines.launch
import symeili.top.aowu.R

// Serves several callbacks; [host] is the object the callback was created for.
class HomeClickHandler constructor(val host: Any) : OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,
    LogoutNotifier.OnLogoutListener {
    override fun onLogout()
    {
        host as FloatViewLifecycle
        RoomJoinHelper.getInstance().exitRoom(LogoutCallback.INSTANCE, false)
    }

    override fun onRefresh() {
        with(host as LoadMoreListFragment) {
            // The page is reset before fetchData so that the fetch reads page 1. loadMoreComplete
            // clears the load-more state left over from earlier pages.
            page = 1
            adapter.loadMoreModule.loadMoreComplete()
            fetchData()
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        with(host as InteractionMessageFragment) {
            // The message is read from the fragment's own list, so position must be a valid index
            // into that list.
            val messageData: XMessage = list[position]

            val attachObject = messageData.attachObject
            // AttachBody items respond to the avatar and to the whole panel. Any other attachment
            // is treated as AttachAttentionBody and responds only to the avatar. Other view ids do
            // nothing.
            if (attachObject is AttachBody) {
                when (view.viewId()) {
                    R.id.avatar -> {
                        ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", attachObject.fromUserId.userId).navigation(
                                requireActivity()
                            )
                    }
                    R.id.itemPanel -> {
                        // The dialog is shown before the request starts and is handed, together
                        // with the fragment, to MomentDetailCallback.
                        val loadingRef = loadingDialog()
                        loadingRef.show()
                        val model = viewModel
                        model.viewModelScope.launch(
                            block =
                            MomentDetailRequest(model, attachObject.momentsId, MomentDetailCallback(this, loadingRef), null)
                        )
                    }
                }
            } else {
                // This throws when the attachment is not an AttachAttentionBody.
                attachObject as AttachAttentionBody
                when (view.viewId()) {
                    R.id.avatar -> {
                        // This uses the same route and extra key as the AttachBody avatar case,
                        // but takes userId straight from the attachment instead of from
                        // fromUserId.
                        ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", attachObject.userId).navigation(
                                requireActivity()
                            )
                    }
                }
            }
        }
    }
}
