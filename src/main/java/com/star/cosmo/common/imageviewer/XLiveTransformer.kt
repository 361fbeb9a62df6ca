package com.star.cosmo.common.imageviewer

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.github.iielse.imageviewer.core.Transformer

/** A screen's image views the viewer opens from, by key ([bindView]); forgotten when the screen is destroyed. */
class XLiveTransformer(owner: LifecycleOwner) : Transformer {
    /**
     * These are strong references to the views. Clearing them on destroy keeps the screen's views
     * from outliving it.
     */
    private val views = HashMap<Long, ImageView>()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) views.clear()
        })
    }

    fun bindView(key: Long, view: ImageView) {
        // A key bound twice keeps the last view.
        views[key] = view
    }

    /**
     * Null for a key never bound, or for any key after destroy.
     */
    override fun getView(key: Long): ImageView? = views[key]
}
