package com.star.cosmo.common.ktx

import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation

/** Loads the picture cut to a circle, with [placeholder] while it loads or when it fails. */
fun ImageView.loadCircleImage(url: String?, placeholder: Int) {
    load(url) {
        placeholder(placeholder)
        error(placeholder)
        transformations(CircleCropTransformation())
    }
}
