/*
 * When invoked, posts a refresh task for the dialog's fifth gift page onto that page's content
 * view. It does nothing when the adapter holds fewer than five pages or that page has no binding.
 */
package com.star.cosmo.room.ui.dialog

import com.star.cosmo.room.adapter.GiftFragmentAdapter
import com.star.cosmo.room.ui.GiftFragmentRefreshTask
import com.star.cosmo.room.ui.RoomSelectGiftFragment
import kotlin.jvm.internal.Lambda

class GiftPanelPostRefresh4(private val dialog: RoomSelectGiftDialog) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val adapter = dialog.viewPager?.adapter as GiftFragmentAdapter
        if (adapter.fragments.size > 4) {
            val fragment = adapter.fragments[4] as RoomSelectGiftFragment
            if (fragment.binding != null) {
                fragment.binding!!.contentView.post(GiftFragmentRefreshTask(fragment))
            }
        }
    }
}
