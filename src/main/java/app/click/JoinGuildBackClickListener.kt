package app.click

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.message.ui.MessageTopDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.router.AWalletService
import kotlinx.coroutines.launch
import toast.ToastUtils

/** The top-message dialog's send (kind 1): the text must not be empty and the diamonds must cover times × price. */
class JoinGuildBackClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val dialog = owner as MessageTopDialog
                val content = dialog.inputContent?.text.toString()
                if (content.isEmpty()) {
                    ToastUtils.show("内容不可为空")
                    return
                }
                // Short of diamonds: the wallet opens, and the balance is read again when it closes.
                if (dialog.getTimes() * dialog.getSelectedValue() > dialog.balance) {
                    ToastUtils.show("钻石不足")
                    (ARouter.getInstance().build("/module_wallet/AWalletServiceImpl").navigation() as AWalletService)
                        .setOnAddressCallback { dialog.balance() }
                    return
                }
                dialog.lifecycleScope.launch { dialog.postSubmit(content) }
            }
        }
    }
}
