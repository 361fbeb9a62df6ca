/*
 * Lists recharge options, each as its diamond count and price. The adapter keeps no selection: it
 * calls selected on every bind and pick on a tap, so the owner holds the chosen option.
 */
package com.star.cosmo.wallet.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.star.cosmo.wallet.bean.ChargeList
import symeili.top.aowu.R

/** The recharge options of a wallet page: the [selected] one is marked; a tap [pick]s one. */
class ChargeAdapter(
    private val selected: () -> ChargeList.Charge?,
    private val pick: (ChargeList.Charge) -> Unit
) : RecyclerView.Adapter<ChargeAdapter.Holder>() {
    var items: List<ChargeList.Charge> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val diamond: TextView = view.findViewById(R.id.wallet_charge_diamond)
        val money: TextView = view.findViewById(R.id.wallet_charge_money)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.wallet_item_charge, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val charge = items[position]
        val context = holder.itemView.context
        holder.diamond.text = context.getString(R.string.wallet_charge_diamond, charge.diamond)
        holder.money.text = context.getString(R.string.wallet_charge_money, charge.money)
        // The mark uses equality with the owner's selection; because Charge is a data class, an
        // equal option from a reloaded list is marked as well.
        holder.itemView.isSelected = charge == selected()
        holder.itemView.setOnClickListener {
            pick(charge)
            // Every row is redrawn so the old selection loses its mark and the new one gains it.
            notifyDataSetChanged()
        }
    }
}
