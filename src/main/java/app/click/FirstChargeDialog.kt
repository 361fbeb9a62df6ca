/*
 * Shows the first-recharge packages as a row of tabs, one per entry in firstCharge's list, with
 * the picked package's diamonds, rewards and price. onCreateView copies the list into items, picks
 * its first entry, adds the tabs in list order and then calls refreshSelection, which redraws
 * every tab and text from selectedItem. A tab tap sets selectedItem and redraws, and the buy tap
 * hands selectedItem to callback. firstCharge is read only in onCreateView, so it must be set
 * before the dialog is shown; callback is read at each buy tap.
 */
package app.click

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.star.cosmo.common.bean.FirstCharge
import symeili.top.aowu.R

/**
 * The first-recharge packages: a tab per package, the picked package's diamonds and rewards, and
 * the button that buys it through [callback].
 */
class FirstChargeDialog : DialogFragment() {

    companion object {
        @JvmField
        val initialCode = 0
    }

    /** The buy button's receiver. */
    interface OnFirstChargeClickListener {
        fun onFirstChargeClick(item: FirstCharge.FirstChargeItem)
    }

    /** A receiver told of the package picked. */
    interface OnItemSelectListener {
        fun onFirstChargeSelected(item: FirstCharge.FirstChargeItem)
    }

    @JvmField
    var firstCharge: FirstCharge? = null

    @JvmField
    var callback: OnFirstChargeClickListener? = null

    @JvmField
    var items: java.util.AbstractList<FirstCharge.FirstChargeItem>? = null

    @JvmField
    var selectedItem: FirstCharge.FirstChargeItem? = null

    @JvmField
    var imageView: ImageView? = null

    @JvmField
    var titleView: TextView? = null

    @JvmField
    var subtitleView: TextView? = null

    private var tabs: LinearLayout? = null
    private var buyButton: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_dialog_first_charge, container, false)
        imageView = view.findViewById(R.id.iv_first_charge)
        titleView = view.findViewById(R.id.tv_first_charge_title)
        subtitleView = view.findViewById(R.id.tv_first_charge_subtitle)
        tabs = view.findViewById(R.id.ll_first_charge_tabs)
        buyButton = view.findViewById(R.id.tv_first_charge_buy)
        view.findViewById<View>(R.id.iv_first_charge_close).setOnClickListener(ActionClickListener(this, 0))
        // A null firstCharge or list gives an empty copy: no tabs are added, selectedItem stays
        // null and every text is blanked.
        items = ArrayList(firstCharge?.list ?: emptyList())
        selectedItem = items?.firstOrNull()
        items?.forEachIndexed { index, item ->
            val tab = inflater.inflate(R.layout.common_item_first_charge_tab, tabs, false) as TextView
            tab.text = getString(R.string.first_charge_tab, item.recharge_amount)
            // The third package is the shared app.click.MultiClickListener's kind 0.
            tab.setOnClickListener(if (index == 2) MultiClickListener(this, 0) else View.OnClickListener {
                selectedItem = item
                refreshSelection()
            })
            tabs?.addView(tab)
        }
        // Nothing happens while no package is picked or no callback is set.
        buyButton?.setOnClickListener { selectedItem?.let { callback?.onFirstChargeClick(it) } }
        refreshSelection()
        return view
    }

    /** Shows the picked package: its tab stands out, its diamonds, rewards and price are shown. */
    fun refreshSelection() {
        val item = selectedItem
        // Returns before touching any view when called ahead of onCreateView, since items is still
        // null then.
        val list = items ?: return
        for (i in 0 until (tabs?.childCount ?: 0)) {
            val tab = tabs!!.getChildAt(i) as TextView
            // Tab i stands for items[i] because the tabs were added in list order. getOrNull
            // leaves a tab with no entry unpicked, and equals decides the match.
            tab.isSelected = list.getOrNull(i) == item
            tab.setTextColor(if (tab.isSelected) Color.parseColor("#AB70FF") else Color.parseColor("#FF757575"))
        }
        titleView?.text = if (item == null) "" else getString(R.string.first_charge_diamond, item.diamond)
        // A null package or null rewards gives empty text; rewards A and B show as A、B.
        subtitleView?.text = item?.rewards?.joinToString("、") ?: ""
        buyButton?.text = if (item == null) "" else getString(R.string.first_charge_buy, item.recharge_amount)
    }
}
