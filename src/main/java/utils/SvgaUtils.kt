package utils

import android.content.Context
import com.opensource.svgaplayer.SVGAParser

/** Sets up the shared SVGA parser for the app. */
object SvgaUtils {
    @JvmStatic
    fun init(context: Context, cacheNum: Int) {
        // Sets up the one shared parser that SVGAParser.shareParser() hands every caller.
        SVGAParser.shareParser().init(context)
    }
}
