package app.view.coroutine

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// Yields this view first, then all of its descendants depth-first
fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        val viewGroup = this@allViews
        // Each child's whole subtree is yielded before its next sibling, giving a pre-order walk.
        yieldAll(sequence {
            viewGroup.children.forEach {
                yieldAll(it.allViews())
            }
        })
    }
}
