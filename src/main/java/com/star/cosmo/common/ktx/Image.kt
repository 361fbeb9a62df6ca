package com.star.cosmo.common.ktx

import android.widget.ImageView
import coil.load
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/** Loads the picture cut to a circle, with [placeholder] while it loads or when it fails. */
fun ImageView.loadCircleImage(url: String?, placeholder: Int) {
    load(url) {
        placeholder(placeholder)
        // A failed load also shows the placeholder, so a broken image looks like a missing one.
        error(placeholder)
        transformations(CircleCropTransformation())
    }
}

/** Loads the image at [url] into this view (Coil), with the request's extra settings. */
fun ImageView.loadImage(url: String?, builder: ImageRequest.Builder.() -> Unit = {}) {
    // With no builder, the request uses Coil's defaults.
    load(url, builder = builder)
}
