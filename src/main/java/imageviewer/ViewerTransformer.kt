package imageviewer

import android.widget.ImageView
import com.github.iielse.imageviewer.core.Transformer

/** The screen's image views the viewer opens from, by key ([observe]); a screen clears them when it goes. */
class ViewerTransformer : Transformer {
    /**
     * Null when no view was observed under the key.
     */
    override fun getView(key: Long): ImageView? = observedViews[key]

    companion object {
        /**
         * Shared by every instance; entries stay until a screen clears the map.
         */
        val observedViews = HashMap<Long, ImageView>()

        fun observe(key: Long, view: ImageView) {
            observedViews[key] = view
        }
    }
}
