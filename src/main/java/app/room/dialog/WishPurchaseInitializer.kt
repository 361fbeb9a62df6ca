package app.room.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

/**
 * Loads the activity ("act") of the wish coin purchase sheet: the price of its coin goods shows;
 * an activity that can't be had closes the sheet with the server's message.
 */
class WishPurchaseInitializer(private val dialog: WishPurchaseCoinDialog) {
    suspend operator fun invoke() {
        // Missing arguments, or a missing "act" key, give activity 0.
        val act = dialog.arguments?.getInt("act") ?: 0
        // The request runs on the IO dispatcher. The code below resumes on the caller's context.
        val response = withContext(Dispatchers.IO) { RoomCommonRepository(dialog.requireContext()).getGameActivity(act) }
        val goods = response?.data?.goods_list
        if (response?.code == 200 && goods != null) {
            dialog.showPrice(goods.price)
        } else {
            ToastUtils.showError(response?.msg)
            // A non-200 code or a null goods_list leaves nothing to buy, so the sheet closes.
            dialog.dismiss()
        }
    }
}
