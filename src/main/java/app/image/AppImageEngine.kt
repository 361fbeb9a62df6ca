/*
 * Image-picker engine that loads thumbnails through Coil.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.zhihu.matisse.engine.ImageEngine

/** The image picker's thumbnails, loaded with the app's image loader (Coil). */
class AppImageEngine(private val context: Context) : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // The loader comes from the engine's own context, while the request is built with the
        // picker's; size(resize) decodes to a square of resize pixels on each side.
        Coil.imageLoader(this.context).enqueue(
            ImageRequest.Builder(context).data(uri).placeholder(placeholder).size(resize).target(imageView).build()
        )
    }
}
