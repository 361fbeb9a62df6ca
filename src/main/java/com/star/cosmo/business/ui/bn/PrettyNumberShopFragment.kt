/*
 * Lists the shop's pretty numbers from the fragment's own list field. The view model publishes the
 * numbers; the observer swaps in the new list, redraws all rows and shows the empty text when
 * there are none. Each row's button asks the view model to buy that number. Loading starts on each
 * view creation, after the observer is attached.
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
import com.star.cosmo.business.data.PrettyNumberData
import com.star.cosmo.business.ui.BusinessViewModel
import symeili.top.aowu.R

/** The pretty-number shop: each number with its price; a tap on its button buys it. */
class PrettyNumberShopFragment : Fragment() {

    /**
     * Obtained with activityViewModels, so this is the activity's instance, shared by its
     * fragments.
     */
    val viewModel: BusinessViewModel by activityViewModels()

    var list: List<PrettyNumberData> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.business_fragment_pretty_number, container, false)
        val recycler = view.findViewById<RecyclerView>(R.id.rv_pretty_number)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PrettyNumberRows(
            { list.size },
            { row, position ->
                val item = list[position]
                row.number.text = item.number
                row.info.text = getString(R.string.bn_price, item.price, item.days)
                row.action.text = getString(R.string.bn_buy)
                // The listener captures this row's item, so a reused row gets a fresh listener for
                // its new position.
                row.action.setOnClickListener { viewModel.buyPrettyNumber(item.id) }
            })
        recycler.adapter = adapter
        viewModel.prettyNumbers.observe(viewLifecycleOwner) {
            list = it
            adapter.notifyDataSetChanged()
            view.findViewById<TextView>(R.id.tv_pretty_number_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loadPrettyNumbers()
        return view
    }
}
