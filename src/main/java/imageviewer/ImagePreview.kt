/*
 * Turns a moment's addresses into viewer photos keyed by their place, each marked video or picture
 * by its address, and opens the viewer on the one at the index.
 */
package imageviewer

import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.core.Transformer
import media.MediaUrls

/** Opens the viewer on a moment's pictures at [index] (their keys are their places). */
object ImagePreview {
    fun show(activity: FragmentActivity, urls: List<String>?, index: Int, transformer: Transformer) {
        // Returns without opening anything for a null or empty list or an out-of-range index, e.g.
        // index 3 of three addresses.
        if (urls.isNullOrEmpty() || index !in urls.indices) return
        val photos = urls.mapIndexed { i, url -> ViewerPhoto(i, url, MediaUrls.isVideo(url)) }
        val builder = ImageViewerBuilder(activity, ViewerImageLoader(), SimpleDataProvider(photos[index], photos), transformer)
        builder.setViewerCallback(SimpleViewerCallback())
        builder.show()
    }
}
