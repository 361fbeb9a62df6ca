package flow

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.star.cosmo.common.ui.CommonSvgaActivity

/**
 * The animation player's load: the decoded animation is set on the player's view and played; an
 * animation that cannot be loaded leaves nothing to show, so the player closes.
 */
class SvgaLoadCallback(private val activity: CommonSvgaActivity) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // With no view, the animation is dropped and the screen stays open, unlike on error.
        val view = activity.svgaImageView ?: return
        view.setVideoItem(videoItem)
        view.startAnimation()
    }

    override fun onError() {
        activity.finish()
    }
}
