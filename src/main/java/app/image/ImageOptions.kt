package app.image

import ne.AppContext
import java.io.File

/** Where downloaded animation and image files are kept. */
object ImageOptions {
    /** The download directory's path, made on first use. */
    @JvmStatic
    fun defaultOptions(): String =
        File(AppContext.getContext().cacheDir, "download").apply { mkdirs() }.path
}
