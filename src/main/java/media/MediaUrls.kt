package media

/** What a media address points at. */
object MediaUrls {
    private val VIDEO_EXTENSIONS = listOf(".mp4", ".mov", ".3gp", ".m3u8", ".avi", ".mkv", ".webm")

    /** Whether the address is a video's, by its file extension (query left out). */
    @JvmStatic
    fun isVideo(url: String?): Boolean {
        // Null is not a video. Case is ignored, so "A.MP4?x=1" counts as a video.
        val path = url?.substringBefore('?')?.lowercase() ?: return false
        return VIDEO_EXTENSIONS.any { path.endsWith(it) }
    }
}
