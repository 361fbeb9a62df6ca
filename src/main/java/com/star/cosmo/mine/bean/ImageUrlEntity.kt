package com.star.cosmo.mine.bean

import android.net.Uri

/**
 * One photo of the profile album: [id] -1 is the add-more placeholder; [path] the picked file
 * (Uri.EMPTY for one already stored), [url] its address once uploaded ("" while uploading).
 */
data class ImageUrlEntity(
    val id: Int,
    val path: Uri,
    var url: String
)
