/*
 * An adapter that keeps no data of its own: the row count and the filling of each row come from
 * the two functions passed in. The owner therefore holds the list, and must notify the adapter
 * after changing it.
 */
package com.star.cosmo.business.ui.bn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import symeili.top.aowu.R

/** Rows of pretty numbers: the number, a line about it, and its button ([bind] fills them). */
class PrettyNumberRows(
    private val count: () -> Int,
    private val bind: (Row, Int) -> Unit
) : RecyclerView.Adapter<PrettyNumberRows.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.tv_pretty_number)
        val info: TextView = view.findViewById(R.id.tv_pretty_number_info)
        val action: TextView = view.findViewById(R.id.buyPanel)
    }

    override fun getItemCount(): Int = count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.business_item_pretty_number, parent, false))

    /**
     * A reused row runs bind again, so bind has to set every view of the row, including the
     * button's click listener.
     */
    override fun onBindViewHolder(holder: Row, position: Int) = bind(holder, position)
}
