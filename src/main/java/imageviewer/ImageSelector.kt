package imageviewer

import android.widget.ImageView

/** A picture grid's image views, for the viewer to open from (keyed by their place in the grid). */
class ImageSelector {
    /**
     * Observing the same place again replaces the view stored for it.
     */
    fun observe(position: Int, view: ImageView) {
        ViewerTransformer.observe(position.toLong(), view)
    }
}
