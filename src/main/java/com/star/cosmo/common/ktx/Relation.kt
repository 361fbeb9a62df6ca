package com.star.cosmo.common.ktx

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.user.RelationType
import coil.load
import symeili.top.aowu.R

/** The icon of a relation kind (its server id), 0 for a kind the app does not know. */
fun typeRelationConvert(relationId: Int): Int = RelationType.BY_ID[relationId] as Int? ?: 0

/**
 * One relation on a user card: the other user's avatar over the relation's icon; all but the last
 * keep a gap to the next. The view's tag is the other user's id.
 */
fun generateRelationView(isLast: Boolean, relationType: Int, avatar: String?, userId: Int, context: Context): View {
    val density = context.resources.displayMetrics.density
    // Sizes are in dp scaled to pixels: at density 3 the avatar is 108px square and the icon 108
    // by 54px.
    val size = (36 * density).toInt()
    val item = LinearLayout(context)
    item.orientation = LinearLayout.VERTICAL
    item.tag = userId
    val avatarView = ImageView(context)
    avatarView.load(avatar) { placeholder(R.mipmap.common_default_avatar) }
    item.addView(avatarView, LinearLayout.LayoutParams(size, size))
    val icon = ImageView(context)
    // relationType is a drawable id, as typeRelationConvert gives, not the server's relation id.
    icon.setImageResource(relationType)
    item.addView(icon, LinearLayout.LayoutParams(size, size / 2))
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    // The gap sits at the end of each item, so the last one ends flush with the row.
    if (!isLast) params.marginEnd = (8 * density).toInt()
    item.layoutParams = params
    return item
}
