package media

import com.zhihu.matisse.MimeType

/** The media a picker offers once the media permissions are granted: images. */
object PermissionSets {
    /**
     * Images only; videos stay out of what the picker offers.
     */
    @JvmStatic
    fun permissions(): Set<MimeType> = MimeType.ofImage()
}
