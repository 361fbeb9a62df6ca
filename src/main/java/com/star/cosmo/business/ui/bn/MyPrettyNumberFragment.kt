/*
 * Lists the user's pretty numbers from the activity-scoped BusinessViewModel: onCreateView builds
 * the adapter, observes myPrettyNumbers and asks for a load. Each delivered list replaces the
 * adapter's rows, is kept in list and decides whether the empty hint shows. Only the row's
 * buyPanel forwards clicks, to MomentsItemClickListener built with this fragment.
 */
package com.star.cosmo.business.ui.bn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.square.ui.MomentsItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.business.data.MyPrettyNumberData
import com.star.cosmo.business.ui.BusinessViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import symeili.top.aowu.R

/**
 * The user's own pretty numbers: the one in use can be stopped, the others put to use (a row's buy
 * panel, through MomentsItemClickListener's kind 0).
 */
class MyPrettyNumberFragment : Fragment() {

    /**
     * activityViewModels gives the activity's instance, so the reload that follows a use or stop
     * updates this page as well.
     */
    val viewModel: BusinessViewModel by activityViewModels()

    /**
     * Mirrors the adapter's rows position for position; empty until the first list arrives.
     */
    var list: List<MyPrettyNumberData> = emptyList()

    /**
     * The loading dialog is created only when first used.
     */
    val loadingView: LoadingWeakReference by lazy { loadingDialog() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.business_fragment_pretty_number, container, false)
        val recycler = view.findViewById<RecyclerView>(R.id.rv_pretty_number)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object : BaseQuickAdapter<MyPrettyNumberData, BaseViewHolder>(R.layout.business_item_pretty_number) {
            override fun convert(holder: BaseViewHolder, item: MyPrettyNumberData) {
                holder.setText(R.id.tv_pretty_number, item.number)
                // Both the status line and the button label follow isActived: an active number
                // shows in use with a stop label, any other shows not in use with a use label.
                holder.setText(R.id.tv_pretty_number_info, getString(if (item.isActived) R.string.bn_in_use else R.string.bn_not_in_use))
                holder.setText(R.id.buyPanel, getString(if (item.isActived) R.string.bn_stop else R.string.bn_use))
            }
        }
        // The child click listener fires only for registered ids, so buyPanel is the only view in
        // a row that reports clicks.
        adapter.addChildClickViewIds(R.id.buyPanel)
        adapter.setOnItemChildClickListener(MomentsItemClickListener(this, 0))
        recycler.adapter = adapter
        // Tied to viewLifecycleOwner, so a recreated view does not keep observers bound to an old
        // adapter.
        viewModel.myPrettyNumbers.observe(viewLifecycleOwner) {
            list = it
            adapter.setList(it)
            // The empty hint shows only when the delivered list has no items.
            view.findViewById<TextView>(R.id.tv_pretty_number_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // Runs on every view creation, so the list is fetched again each time this page's view is
        // built.
        viewModel.loadMyPrettyNumbers()
        return view
    }
}
