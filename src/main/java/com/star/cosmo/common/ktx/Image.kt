package com.star.cosmo.common.ktx

import android.widget.ImageView
import coil.load
import coil.request.ImageRequest

/** Loads the image at [url] into this view (Coil), with the request's extra settings. */
fun ImageView.loadImage(url: String?, builder: ImageRequest.Builder.() -> Unit = {}) {
    load(url, builder = builder)
}
