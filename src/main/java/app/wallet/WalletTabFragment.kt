package app.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.dialog.ModeSwitchClickListener
import app.settings.ActionClickListener
import app.settings.PrivacyClickListener
import app.wallet.model.WalletLoadCoroutine
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.ui.ChargeAdapter
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * The charge page in tab form, hosted by the wallet screen (its "more ways to pay", over the
 * screen's view model): two pay channels (0 WeChat, 1 the payment app or, by the config, a web
 * page), each with its recharge options, and pay. [refreshCallback] is told "refresh" once a
 * payment went through.
 */
class WalletTabFragment : Fragment(R.layout.wallet_tab_fragment) {

    companion object {
        /**
         * Channel 0, WeChat, is the one shown first.
         */
        const val DEFAULT_VALUE = 0
    }

    val viewModel: WalletViewModel by activityViewModels()

    val loadingView: LoadingWeakReference by lazy { loadingDialog() }

    @JvmField
    var payChannel = DEFAULT_VALUE

    @JvmField
    var selectedCharge: ChargeList.Charge? = null

    var refreshCallback: ((String) -> Unit)? = null

    /**
     * The adapter reads the pick through the first lambda and writes it through the second, so
     * selectedCharge holds the one state.
     */
    val adapter = ChargeAdapter({ selectedCharge }) { selectedCharge = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.wallet_tab_charges)
        // Three options per row.
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = adapter
        // The tabs and pay are the shared listeners' kinds (ModeSwitchClickListener 2, the app.settings
        // PrivacyClickListener 3 and ActionClickListener 3), pay once an option is picked.
        view.findViewById<View>(R.id.wallet_tab_wechat).setOnClickListener(ModeSwitchClickListener(this, 2))
        view.findViewById<View>(R.id.wallet_tab_app).setOnClickListener(PrivacyClickListener(this, 3))
        val pay = ActionClickListener(this, 3)
        view.findViewById<View>(R.id.wallet_tab_pay).setOnClickListener {
            // Without a pick, pay only shows a hint, so the listener never gets an order with no
            // option.
            if (selectedCharge == null) ToastUtils.show(getString(R.string.wallet_pick_charge)) else pay.onClick(it)
        }
        load(DEFAULT_VALUE)
    }

    /** Shows the channel [tab]: its title marked, no option picked until its options load. */
    fun switchTab(tab: Int) {
        payChannel = tab
        // Before the view exists there is nothing to mark, and only the state is reset.
        view?.findViewById<View>(R.id.wallet_tab_wechat)?.isSelected = tab == 0
        view?.findViewById<View>(R.id.wallet_tab_app)?.isSelected = tab == 1
        // Cleared together with the list, so a pick from one channel is never paid on another.
        selectedCharge = null
        adapter.items = emptyList()
        adapter.notifyDataSetChanged()
    }

    /** The options of the channel [tab] are those of its order's pay type (2 WeChat, 1 the payment app). */
    private fun load(tab: Int) {
        switchTab(tab)
        // Channel 0 loads pay type 2 and channel 1 loads pay type 1. The load runs in the
        // activity's view model scope.
        viewModel.viewModelScope.launch(block = WalletLoadCoroutine(viewModel, if (tab == 0) 2 else 1, WalletTabCallback(this), null))
    }
}
