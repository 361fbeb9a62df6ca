/*
 * Requests game activity data through the dialog's repository, then on the main dispatcher
 * dismisses the loading indicator and either stores the result and shows the goods image and
 * price, or toasts the server message.
 */
package app.room.dialog

import coil.load
import com.star.cosmo.common.ktx.LoadingWeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

class MakeWishGameActivityLoader(
    private val dialog: MakeWishPurchaseDialog,
    private val reference: LoadingWeakReference
) {

    suspend operator fun invoke() {
        val response = dialog.repository?.getGameActivity(dialog.act)
        withContext(Dispatchers.Main) {
            reference.dismiss()
            val data = response?.data
            if (response?.code == 200 && data != null) {
                dialog.mGameActBean = data
                dialog.binding.apply {
                    // 加载图片
                    ivGoods.load(dialog.mGameActBean.goods_list.goods_image)
                    tvPrice.text = dialog.mGameActBean.goods_list.price.toString()
                }
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }
}
