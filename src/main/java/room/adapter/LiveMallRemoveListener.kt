package room.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import utils.setVisible

/** A goods type the seat's user wears none of: the seat shows no frame (goods type 1), no halo (5: the plain voice wave again). */
class LiveMallRemoveListener(val holder: LiveSeatAdapter.LiveSeatViewHolder) : (Int) -> Unit {
    override fun invoke(goodsType: Int) {
        if (goodsType == 5) {
            Handler(Looper.getMainLooper()).post {
                val avatar = holder.avatar
                // Only a seat with a halo set does anything. An empty waveUrl means nothing needs
                // undoing.
                if (avatar.waveUrl.isNotEmpty()) {
                    // Read before the halo is hidden. If it was showing, the seat is speaking, and
                    // the wave stays visible once the URL is cleared.
                    val speaking = avatar.svgaWave.visibility == View.VISIBLE
                    avatar.waveUrl = ""
                    avatar.svgaWave.stopAnimation()
                    avatar.svgaWave.setVisible(false)
                    avatar.setWaveVisible(speaking)
                }
            }
        }
        if (goodsType != 1) return
        Handler(Looper.getMainLooper()).post {
            holder.avatar.frameUrl = ""
            holder.avatar.ivFrame.setVisible(false)
        }
    }
}
