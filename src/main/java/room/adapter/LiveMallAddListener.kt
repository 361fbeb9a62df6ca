package room.adapter

import android.os.Handler
import android.os.Looper
import coil.load
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem
import utils.setVisible

/** A decoration the seat's user wears, shown on the seat: the frame (goods type 1) over the avatar. */
class LiveMallAddListener(val holder: LiveSeatAdapter.LiveSeatViewHolder) : (DecorationBeanItem) -> Unit {
    override fun invoke(item: DecorationBeanItem) {
        if (item.goods_type != 1) return
        val url = item.animation_path ?: ""
        Handler(Looper.getMainLooper()).post {
            val avatar = holder.avatar
            if (avatar.frameUrl != url) {
                avatar.frameUrl = url
                avatar.ivFrame.load(url)
            }
            avatar.ivFrame.setVisible(true)
        }
    }
}
