package room.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import coil.load
import com.star.cosmo.common.ktx.loadSvga
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem
import utils.setVisible

/**
 * A decoration the seat's user wears, shown on the seat: the frame (goods type 1) over the avatar,
 * the halo (goods type 5) as the voice wave while the user speaks.
 */
class LiveMallAddListener(val holder: LiveSeatAdapter.LiveSeatViewHolder) : (DecorationBeanItem) -> Unit {
    /**
     * Type 5 is the halo and type 1 the frame. Any other type changes nothing.
     */
    override fun invoke(item: DecorationBeanItem) {
        // A missing path counts as the empty URL, the same value a seat with no decoration holds.
        val url = item.animation_path ?: ""
        if (item.goods_type == 5) {
            Handler(Looper.getMainLooper()).post {
                val avatar = holder.avatar
                // Rebinding with the same URL skips reloading the SVGA.
                if (avatar.waveUrl != url) {
                    // Read before the swap. The seat counts as speaking if the plain wave or the
                    // old halo shows, and that carries over to the new halo.
                    val speaking = avatar.waveView.visibility == View.VISIBLE || avatar.svgaWave.visibility == View.VISIBLE
                    avatar.waveUrl = url
                    loadSvga(url, avatar.svgaWave)
                    avatar.svgaWave.setVisible(false)
                    avatar.setWaveVisible(speaking)
                }
            }
        }
        // A type 5 item also reaches here and returns.
        if (item.goods_type != 1) return
        Handler(Looper.getMainLooper()).post {
            val avatar = holder.avatar
            if (avatar.frameUrl != url) {
                avatar.frameUrl = url
                // The frame is shown on every call, even with the same URL, because a remove may
                // have hidden it.
                avatar.ivFrame.load(url)
            }
            avatar.ivFrame.setVisible(true)
        }
    }
}
