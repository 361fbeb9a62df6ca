package com.star.cosmo.wallet

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.router.AWalletService

/**
 * The wallet provider the screens use when diamonds run short: it opens the wallet, and when the
 * wallet closes the callback is told ("wallet"), so the caller loads its balance again.
 */
@Route(path = "/module_wallet/AWalletServiceImpl")
class AWalletServiceImpl : AWalletService {

    /** Nothing to set up: each call uses the app it runs in. */
    override fun init(context: Context) {
    }

    override fun setOnAddressCallback(callback: (String) -> Unit) {
        // Set before the wallet opens. A second call replaces a callback that is still waiting.
        onWalletClosed = callback
        ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation()
    }

    companion object {
        /** Told once when the wallet opened for it closes. */
        @JvmStatic
        var onWalletClosed: ((String) -> Unit)? = null
            private set

        /** The wallet closed: the waiting callback, if any, is told once. */
        @JvmStatic
        fun walletClosed() {
            val callback = onWalletClosed ?: return
            // Cleared before the call, so it is told only once, even if the callback opens the
            // wallet again.
            onWalletClosed = null
            callback("wallet")
        }
    }
}
