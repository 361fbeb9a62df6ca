/*
 * Shows one confirm dialog on the shared common layout, with the amount in its text. Its cancel
 * button only closes it, and its confirm button is relabelled as the rollback action. A tap sends
 * the rollback for tradeNo in the dialog's lifecycle scope and, only on code 200, calls
 * onRolledBack and then closes.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * A diamond transfer just made ([tradeNo], [amount] diamonds): until the other side receives it,
 * "退回" rolls it back (v1/wallet/rollbackDiamonds) and the diamonds return; [onRolledBack] follows.
 */
class RollBackDialog(
    private val tradeNo: String = "",
    private val amount: Int = 0,
    private val onRolledBack: (() -> Unit)? = null,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        view.findViewById<TextView>(R.id.tv_content).text = getString(R.string.gifts_transfer_sent, amount)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismissAllowingStateLoss() }
        val rollBack = view.findViewById<TextView>(R.id.tv_confirm)
        rollBack.text = getString(R.string.gifts_roll_back)
        rollBack.setOnClickListener {
            lifecycleScope.launch {
                // Called directly rather than through executeRequest, with a new repository on
                // each tap.
                val response = ChatCommonRepository(requireContext()).rollbackDiamonds(tradeNo)
                if (response?.code == 200) {
                    ToastUtils.show(getString(R.string.gifts_rolled_back))
                    onRolledBack?.invoke()
                    dismissAllowingStateLoss()
                } else {
                    ToastUtils.show(response?.msg)
                }
            }
        }
        return view
    }
}
