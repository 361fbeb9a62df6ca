/*
 * Fetches the game activity for the dialog's activityId. It then switches to the main thread,
 * dismisses the loading indicator, and either fills the dialog's goods name, image and price or
 * shows the server message.
 */
package app.room.dialog

import coil.load
import com.star.cosmo.common.ktx.LoadingWeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

/**
 * 活动商品信息
 */
suspend fun GameActivityLoader(dialog: GamePurchaseCoinDialog, reference: LoadingWeakReference) {
    // The request runs on the caller's dispatcher; only the UI work below moves to Main.
    val response = dialog.repository?.getGameActivity(dialog.activityId)
    withContext(Dispatchers.Main) {
        // Dismissed before the result is checked, so the indicator closes on success and on
        // failure alike.
        reference.dismiss()
        if (response?.code == 200 && response.data != null) {
            val gameAct = response.data!!
            dialog.gameAct = gameAct
            dialog.binding.apply {
                tvGoodsName.text = gameAct.goods_list.goods_name
                ivGoods.load(gameAct.goods_list.goods_image)
                tvGoodsPrice.text = gameAct.goods_list.price.toString()


            }
        } else {
            ToastUtils.show(response?.msg)
        }
    }

}
