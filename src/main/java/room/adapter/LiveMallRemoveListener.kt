package room.adapter

import android.os.Handler
import android.os.Looper
import utils.setVisible

/** A goods type the seat's user wears none of: the seat shows no frame (goods type 1). */
class LiveMallRemoveListener(val holder: LiveSeatAdapter.LiveSeatViewHolder) : (Int) -> Unit {
    override fun invoke(goodsType: Int) {
        if (goodsType != 1) return
        Handler(Looper.getMainLooper()).post {
            holder.avatar.frameUrl = ""
            holder.avatar.ivFrame.setVisible(false)
        }
    }
}
