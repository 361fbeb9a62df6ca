package com.star.cosmo.wallet.ui

import android.os.Bundle
import android.view.View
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
import app.wallet.WalletTabFragment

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

    /**
     * The selection lives in the activity, and the adapter reads it at each bind through the
     * lambda.
     */
    private val adapter = ChargeAdapter({ selectedCharge }) { selectedCharge = it }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_activity)
        findViewById<View>(R.id.wallet_back).setOnClickListener { onBackPressed() }
        val list = findViewById<RecyclerView>(R.id.wallet_charges)
        // Three options per row.
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        // The pay itself is the shared listener's wallet kind (the payment app, WeChat or a web page by the config).
        val pay = MultiActionClickListener(this, 3)
        findViewById<View>(R.id.wallet_pay).setOnClickListener {
            // With no option picked, no pay starts and a hint shows instead.
            if (selectedCharge == null) ToastUtils.show(getString(R.string.wallet_pick_charge)) else pay.onClick(it)
        }
        // More ways to pay: the charge page in tab form, by channel, in place of the options.
        findViewById<View>(R.id.wallet_channels).setOnClickListener {
            // The options, the pay button and this button are hidden for good, and the tab takes
            // their place.
            for (id in intArrayOf(R.id.wallet_charges, R.id.wallet_pay, R.id.wallet_channels)) findViewById<View>(id).visibility = View.GONE
            findViewById<View>(R.id.wallet_tab).visibility = View.VISIBLE
            val tab = WalletTabFragment()
            // The tab's refresh reloads this screen's balance.
            tab.refreshCallback = { viewModel.loadBalance() }
            supportFragmentManager.beginTransaction().replace(R.id.wallet_tab, tab).commitNow()
        }
        viewModel.balance.observe(this) {
            findViewById<TextView>(R.id.wallet_balance).text = it.diamond.toString()
        }
        viewModel.charges.observe(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // Both load at every creation, including after a rotation.
        viewModel.loadBalance()
        viewModel.loadCharges()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real close tells the waiting caller. A rotation's destroy does not, so the
        // callback survives it.
        if (isFinishing) AWalletServiceImpl.walletClosed()
    }
}
