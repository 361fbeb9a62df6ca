/*
 * Opens a visitor's home page from a child-view tap on the visitors list.
 */
package app.listener

import android.view.View
import app.relationship.RelationshipListFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.mine.bean.VisitorData

/** A visit's avatar opens that user's home page. */
class ItemChildClickListener(private val fragment: RelationshipListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every row is expected to be VisitorData. The visitor's userId travels as extraCommon,
        // and navigation uses the fragment's context, which requireContext demands be attached.
        val visit = adapter.data[position] as VisitorData
        ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
            .withInt("extraCommon", visit.userId).navigation(fragment.requireContext())
    }
}
