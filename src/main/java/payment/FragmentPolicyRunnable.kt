/*
 * Runs one of two deferred actions chosen by order. For 0 it logs and rethrows the strict-mode
 * Violation passed as the third argument, naming the fragment given in the payload. For any other
 * order it reads a payment result map and shows a success or failure toast, asking the wallet
 * fragment to refresh on success.
 */
package payment

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import app.wallet.WalletTabFragment
import toast.ToastUtils

class FragmentPolicyRunnable(
    private val payload: Any?,
    private val order: Int,
    private val mWallTabFragment: Any?
) : Runnable {

    override fun run() {
        when (order) {
            0-> {
                val (fragmentName, violation) = payload as String to mWallTabFragment as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // The violation propagates out of run to whatever executes this runnable.
                throw violation
            }
            else-> {
                val results = payload as Map<String?, String?>
                val fragment = mWallTabFragment as WalletTabFragment
                var resultStatus: String? = null
                results.keys.forEach {
                    if (TextUtils.equals(it, "resultStatus")) resultStatus = results[it]
                    else if (TextUtils.equals(it, "result") || TextUtils.equals(it, "memo")) {
                        val result = results[it]
                    }
                }

                // Only a resultStatus of "9000" counts as success; a missing key leaves it null,
                // so the failure toast shows.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功")
                    fragment.refreshCallback?.invoke("refresh")
                } else {
                    ToastUtils.show("支付失败")
                }
            }

        }

    }

}
