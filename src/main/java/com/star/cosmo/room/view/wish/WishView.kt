/*
 * Lists a room's gift wishes as white text lines in a column, such as "Rose 3/10" for gift name,
 * finished count and wished count. setData rebuilds every line, and a tap passes that wish to
 * listener.
 */
package com.star.cosmo.room.view.wish

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.star.cosmo.room.bean.signalling.GiftMsg.Wish

/** The room's gift wishes, one line each (gift, given of wished); a tap hands the wish to [listener]. */
class WishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnWishSendListener {
        fun onWishSend(wish: Wish)
    }

    var listener: OnWishSendListener? = null

    init {
        orientation = VERTICAL
    }

    fun setData(wishes: List<Wish>?) {
        removeAllViews()
        wishes?.forEach { wish ->
            val line = TextView(context)
            line.setTextColor(Color.WHITE)
            line.text = "${wish.gift_name} ${wish.finish_num}/${wish.num}"
            line.setOnClickListener { listener?.onWishSend(wish) }
            addView(line)
        }
        // A null or empty list hides the whole view, and any wish shows it again.
        visibility = if (wishes.isNullOrEmpty()) GONE else VISIBLE
    }
}
