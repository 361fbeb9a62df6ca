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
import com.star.cosmo.business.data.MyPrettyNumberData
import com.star.cosmo.business.ui.BusinessViewModel
import symeili.top.aowu.R

/**
 * The user's own pretty numbers: the one in use can be stopped, the others put to use (the work of
 * the buy panel's kind of MomentsItemClickListener, which waits for its other owner).
 */
class MyPrettyNumberFragment : Fragment() {

    val viewModel: BusinessViewModel by activityViewModels()

    var list: List<MyPrettyNumberData> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.business_fragment_pretty_number, container, false)
        val recycler = view.findViewById<RecyclerView>(R.id.rv_pretty_number)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PrettyNumberRows(
            { list.size },
            { row, position ->
                val item = list[position]
                row.number.text = item.number
                row.info.text = getString(if (item.isActived) R.string.bn_in_use else R.string.bn_not_in_use)
                row.action.text = getString(if (item.isActived) R.string.bn_stop else R.string.bn_use)
                row.action.setOnClickListener {
                    if (item.isActived) viewModel.stopPrettyNumber(item.id) else viewModel.usePrettyNumber(item.id)
                }
            })
        recycler.adapter = adapter
        viewModel.myPrettyNumbers.observe(viewLifecycleOwner) {
            list = it
            adapter.notifyDataSetChanged()
            view.findViewById<TextView>(R.id.tv_pretty_number_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loadMyPrettyNumbers()
        return view
    }
}
