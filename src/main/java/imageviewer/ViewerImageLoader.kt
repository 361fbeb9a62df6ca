/*
 * Puts each viewer item's address into the view the viewer hands it.
 */
package imageviewer

import android.widget.ImageView
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.star.cosmo.common.ktx.loadImage

/** Loads a moment's picture into the viewer. */
class ViewerImageLoader : ImageLoader {
    override fun load(view: ImageView, data: Photo) {
        // The cast holds for the ViewerPhoto items ImagePreview supplies; any other Photo type
        // throws here.
        view.loadImage((data as ViewerPhoto).path)
    }
}
