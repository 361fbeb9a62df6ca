/*
 * Shows a room's activity banners as a vertical column of 56 dp square pictures, each 8 dp below
 * the one before. load fetches the list off the main thread within the owner's lifecycle and hands
 * it to setData on the main thread; setData can also be called directly with a list.
 */
package com.star.cosmo.room.view.game

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.room.dialog.RoomCommonRepository
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.star.cosmo.room.bean.RoomBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The room's activity banners, one picture each; a tap hands the banner to [listener]. */
class GameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface GameBannerListener {
        fun onBannerClick(data: RoomBanner.Banner)
    }

    var listener: GameBannerListener? = null

    init {
        orientation = VERTICAL
    }

    /** Loads the banners of the room from the server and shows them. */
    fun load(owner: LifecycleOwner, roomId: Int) {
        // The coroutine belongs to the owner's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed, and the request runs on the IO dispatcher.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // With no api the load ends quietly, and whatever banners are shown stay.
            val api = RoomCommonRepository(context).api ?: return@launch
            // A thrown request becomes null instead of an exception, so a failed call also leaves
            // the current banners untouched.
            val response = runCatching {
                api.getEnterBanner(RoomCommonRepository.toRequestBody(JSONObject().put("room_id", roomId)))
            }.getOrNull()
            val banners = response?.data ?: return@launch
            // Views may only be changed on the main thread, hence the switch before setData.
            withContext(Dispatchers.Main) { setData(banners) }
        }
    }

    /**
     * Replaces every banner, since earlier views are removed first; an empty list leaves the
     * column empty.
     */
    fun setData(banners: List<RoomBanner.Banner>) {
        removeAllViews()
        val size = SizeUtils.dp2px(56f)
        for (banner in banners) {
            val image = ImageView(context)
            image.setBackgroundColor(Color.parseColor("#FFFFB74D"))
            // Uses the navigation params when they are present and non-empty, else the navigation
            // url; params "" falls back to the url.
            image.contentDescription = banner.navi.params?.takeIf { it.isNotEmpty() } ?: banner.navi.url
            image.load(banner.image)
            // listener is read at tap time, so one set after the banners are shown still gets the
            // tap.
            image.setOnClickListener { listener?.onBannerClick(banner) }
            addView(image, LayoutParams(size, size).apply { topMargin = SizeUtils.dp2px(8f) })
        }
    }
}
