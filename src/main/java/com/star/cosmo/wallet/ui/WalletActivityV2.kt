package com.star.cosmo.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.wallet.AWalletServiceImpl
import com.star.cosmo.wallet.bean.ChargeList
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import symeili.top.aowu.R
import toast.ToastUtils
import app.ui.listeners.MultiActionClickListener

/**
 * The wallet (a Hilt activity: its view model comes from the DI graph): the diamond balance and
 * the recharge options; the pay button pays for the option picked.
 */
@Route(path = "/module_wallet/WalletActivityV2")
class WalletActivityV2 : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    val viewModel: WalletViewModel by viewModels()

    val loading: LoadingWeakReference by lazy { loadingDialog() }

    /** How the option is paid: through the payment app (the only way this screen offers). */
    @JvmField
    var payMethod = 1

    @JvmField
    var selectedCharge: ChargeList.Charge? = null

    private val adapter = ChargeAdapter()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_activity)
        findViewById<View>(R.id.wallet_back).setOnClickListener { onBackPressed() }
        val list = findViewById<RecyclerView>(R.id.wallet_charges)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        // The pay itself is the shared listener's wallet kind (the payment app, WeChat or a web page by the config).
        val pay = MultiActionClickListener(this, 3)
        findViewById<View>(R.id.wallet_pay).setOnClickListener {
            if (selectedCharge == null) ToastUtils.show(getString(R.string.wallet_pick_charge)) else pay.onClick(it)
        }
        viewModel.balance.observe(this) {
            findViewById<TextView>(R.id.wallet_balance).text = it.diamond.toString()
        }
        viewModel.charges.observe(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        viewModel.loadBalance()
        viewModel.loadCharges()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) AWalletServiceImpl.walletClosed()
    }

    inner class ChargeAdapter : RecyclerView.Adapter<ChargeAdapter.Holder>() {
        var items: List<ChargeList.Charge> = emptyList()

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val diamond: TextView = view.findViewById(R.id.wallet_charge_diamond)
            val money: TextView = view.findViewById(R.id.wallet_charge_money)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.wallet_item_charge, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val charge = items[position]
            holder.diamond.text = getString(R.string.wallet_charge_diamond, charge.diamond)
            holder.money.text = getString(R.string.wallet_charge_money, charge.money)
            holder.itemView.isSelected = charge == selectedCharge
            holder.itemView.setOnClickListener {
                selectedCharge = charge
                notifyDataSetChanged()
            }
        }
    }
}
