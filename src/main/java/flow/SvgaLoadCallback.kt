package flow

import android.app.Activity
import com.opensource.svgaplayer.SVGAParser

/** The animation player's load: an animation that cannot be loaded leaves nothing to show, so the player closes. */
class SvgaLoadCallback(private val activity: Activity) : SVGAParser.ParseCompletion {
    override fun onError() {
        activity.finish()
    }
}
