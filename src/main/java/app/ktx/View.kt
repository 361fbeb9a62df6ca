package app.ktx

import android.view.View

/** The view's id. */
fun View.viewId(): Int = id
