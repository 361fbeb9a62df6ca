/*
 * Requests game activity data through the dialog's helper, then on the main dispatcher dismisses
 * the loading indicator and either stores the result and fills in the goods name, image and price,
 * or toasts the server message.
 */
package app.room.dialog

import coil.load
import com.star.cosmo.common.ktx.LoadingWeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

class CapsuleToysGameActivityLoader(
    private val dialog: CapsuleToysPurchaseCoinDialog,
    private val reference: LoadingWeakReference
) {

    suspend operator fun invoke() {
        val response = dialog.helper?.getGameActivity(dialog.act)
        withContext(Dispatchers.Main) {
            reference.dismiss()
            val data = response?.data
            // A missing helper gives a null response, so the toast branch runs with a null
            // message.
            if (response?.code == 200 && data != null) {
                dialog.mGameActBean = data
                dialog.binding.apply {
                    tvGoodsName.text = data.goods_list.goods_name
                    // 加载图片
                    ivGoods.load(data.goods_list.goods_image)
                    tvPrice.text = data.goods_list.price.toString()
                }
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }
}
