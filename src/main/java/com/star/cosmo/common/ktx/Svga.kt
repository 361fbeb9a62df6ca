package com.star.cosmo.common.ktx

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import java.net.URL

/**
 * Decodes the SVGA animation at [url] (a worn halo's voice wave) for [view]; an empty or bad
 * address stops what the view plays. The SVGA stand-in decodes nothing, so nothing plays here.
 */
fun loadSvga(url: String, view: SVGAImageView) {
    // Stopped first so that a view given a bad address no longer plays its previous animation.
    view.stopAnimation()
    // An address that URL cannot parse ends here, leaving the view stopped.
    val address = runCatching { URL(url) }.getOrNull() ?: return
    SVGAParser.shareParser().decodeFromURL(address, object : SVGAParser.ParseCompletion {
        override fun onError() {
            view.stopAnimation()
        }
    })
}
