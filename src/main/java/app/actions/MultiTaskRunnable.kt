/*
 * Runs one of two deferred tasks, chosen by type, with host as the target and any as its argument.
 * Type 0 copies values from a c8.x_2 onto a z8.l0_2 host. Any other type updates the SVGA
 * animation path on a resumed RoomBaseFragment2.
 */
package app.actions

import app.databinding.RoomBaseFragmentBinding
import app.ktx.gone
import com.star.cosmo.common.ktx.loadSvga
import com.star.cosmo.room.bean.DecorationBean
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2

class MultiTaskRunnable(val host: Any, val type: Int, val any: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> with(host as z8.l0_2)
            {
                // Set all of the fields from the information in the seek map.
                val seekMap = any as c8.x_2
                this.z = if (this.s == null) seekMap else c8.x_2.b_2(-9223372036854775807L)
                this.A = seekMap.h()
                // For example, if G is false and h() returns that same constant, B is true and C
                // below becomes 7. In every other case C is 1.
                this.B = !this.G && seekMap.h() == -9223372036854775807L
                this.C = if (this.B) 7 else 1
                (this.h as z8.m0_2).y(this.A, seekMap.d(), this.B)
                if (!this.w) this.z()
            }
            else -> with(host as RoomBaseFragment2) {
                // Nothing happens unless the fragment is resumed. A null any gives an empty path,
                // which is still stored and passed to loadSvga.
                if (isResumed) {
                    any as DecorationBean.DecorationBeanItem?
                    val (svga, url) = if (any != null) {
                        (binding!! as RoomBaseFragmentBinding).let { it.avatarLiveCenterView to any.animation_path }
                    } else {
                        (binding!! as RoomBaseFragmentBinding).let { it.avatarLiveCenterView to "" }
                    }
                    with(svga)
                    {
                        mAnimPath = url
                        loadSvga(url, svgaWave)
                        svgaWave.gone(false)
                    }
                }
            }
        }
    }

}
