/*
 * Loads a decoration's SVGA animation into a PK seat's wave view and records the URL on the
 * avatar, then hides that view.
 */
package room.adapter

import com.star.cosmo.common.ktx.loadSvga
import com.star.cosmo.room.bean.DecorationBean
import utils.setVisible

class LoadSvgaRunnable(val decoration: DecorationBean.DecorationBeanItem?, val holder: PkAdapter.PkViewHolder):Runnable {
    override fun run() {
        // A null decoration or a null animation path gives an empty URL.
        val url = decoration?.animation_path ?: ""
        val avatar = holder.avatar
        avatar.waveUrl = url
        loadSvga(url, avatar.svgaWave)
        avatar.svgaWave.setVisible(false)
    }
}
