package imageviewer

import com.github.iielse.imageviewer.core.Photo

/** A picture (or a video's first frame) of a moment in the viewer: its key, address and kind. */
class ViewerPhoto(private val key: Int, val path: String, val isVideo: Boolean) : Photo {
    /**
     * The key is the place in the list, so ids repeat across different lists.
     */
    override fun id(): Long = key.toLong()

    /**
     * Type 2 for videos and 1 for pictures.
     */
    override fun itemType(): Int = if (isVideo) TYPE_VIDEO else TYPE_PHOTO

    companion object {
        const val TYPE_PHOTO = 1
        const val TYPE_VIDEO = 2
    }
}
