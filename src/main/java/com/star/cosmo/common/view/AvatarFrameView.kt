package com.star.cosmo.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.star.cosmo.common.ktx.loadImage

/**
 * A user's avatar, as the moment's page shows its author. [loadAvatarFrame] is told when the
 * avatar's frame is in place; the backend has no frames for moments' authors, so there is none to
 * wait for and it is told at once.
 */
class AvatarFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    fun setAvatar(url: String?) {
        loadImage(url)
    }

    fun loadAvatarFrame(userId: Int, refresh: Boolean, onLoaded: () -> Unit) {
        // Called at once, before this returns; userId and refresh are not read.
        onLoaded()
    }
}
