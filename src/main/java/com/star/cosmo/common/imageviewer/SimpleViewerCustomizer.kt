package com.star.cosmo.common.imageviewer

import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.ImageViewerBuilder

/**
 * The app's look of the image viewer. The viewer stand-in has no overlay or background to change,
 * so the builder is left as it is.
 */
class SimpleViewerCustomizer {
    /**
     * The builder comes back unchanged, so the viewer keeps its own defaults.
     */
    fun process(activity: FragmentActivity, builder: ImageViewerBuilder) {
    }
}
