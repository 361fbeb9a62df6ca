package svga

import android.content.Context
import com.opensource.svgaplayer.SVGAParser
import java.net.URL

/** The app's one SVGA parser, set up at start. */
class SvgaParser private constructor() {
    private lateinit var parser: SVGAParser

    /**
     * Must run before decodeFromUrl, or the lateinit parser throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        parser = SVGAParser(context)
    }

    fun decodeFromUrl(url: URL) {
        parser.decodeFromURL(url, null)
    }

    companion object {
        val instance: SvgaParser by lazy { SvgaParser() }
    }
}
