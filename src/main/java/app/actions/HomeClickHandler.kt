package app.actions

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.u1_2
import androidx.lifecycle.d1_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.LogoutNotifier
import app.interaction.MomentDetailCallback
import app.interaction.MomentDetailRequest
import app.ktx.viewId
import app.lifecycle.FloatViewLifecycle
import app.lifecycle.LogoutCallback
import app.list.LoadMoreListFragment
import app.room.RoomJoinHelper
import com.star.cosmo.common.db.AttachAttentionBody
import com.star.cosmo.common.db.AttachBody
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.message.ui.interaction.SystemMessageFragment
import symeili.top.aowu.R

// Serves several callbacks; [host] is the object the callback was created for.
class HomeClickHandler constructor(val host: Any) : c8.o_2, m6.b_2, SwipeRefreshLayout.OnRefreshListener,
    LogoutNotifier.OnLogoutListener {
    override fun onLogout()
    {
        // The cast throws if this handler was built for any other host type.
        host as FloatViewLifecycle
        RoomJoinHelper.getInstance().leaveRoom(LogoutCallback, false)
    }

    override fun onRefresh() {
        with(host as LoadMoreListFragment) {
            // A refresh restarts from page 1 and resets the load-more state before fetching again.
            page = 1
            adapter.loadMoreModule.g()
            fetchData()
        }
    }

    override fun d(
        adapter: g6.j_2<*, *>,
        view: View,
        position: Int
    ) {
        with(host as SystemMessageFragment) {
            // position indexes the fragment's own list, so it must stay in step with the adapter's
            // data.
            val messageData: XMessage = list[position]

            val attachObject = messageData.attachObject
            // Only AttachBody items open a moment detail; every other attachment is expected to be
            // AttachAttentionBody, and the cast throws for anything else.
            if (attachObject is AttachBody) {
                when (view.viewId()) {
                    R.id.avatar -> {
                        u1_2.c("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", attachObject.fromUserId.userId).navigation(
                                requireActivity()
                            )
                    }
                    R.id.itemPanel -> {
                        // The dialog is shown before the request and handed to the callback, which
                        // owns dismissing it.
                        val loadingRef = loadingDialog()
                        loadingRef.show()
                        val model = viewModel
                        d1_2.a(
                            model,
                            MomentDetailRequest(model, attachObject.momentsId, MomentDetailCallback(this, loadingRef), null)
                        )
                    }
                }
            } else {
                attachObject as AttachAttentionBody
                when (view.viewId()) {
                    R.id.avatar -> {
                        u1_2.c("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", attachObject.userId).navigation(
                                requireActivity()
                            )
                    }
                }
            }
        }
    }

    /**
     * The uri and map are ignored; the same extractor array is built on every call.
     */
    override fun b(uri: Uri?, map: Map<Any?, Any?>?): Array<c8.j_2> = createExtractors()

    fun createExtractors(): Array<c8.j_2> = with(host as w7.m1_2)
    {
        val factory = j9.k_2.a
        // Exactly one extractor, chosen by whether the factory accepts this host.
        arrayOf<c8.j_2>(if (factory.b(this)) j9.l_2(factory.a(this), this) else z8.p_2.b_2(this))
    }

}
