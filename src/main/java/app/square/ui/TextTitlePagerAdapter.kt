/*
 * Feeds a pager navigator text-only tabs, one per entry in the owner's titles value, with no
 * indicator under them. getCount and getTitleView read titles.value with a non-null assertion, so
 * it must be set first. Each tab recolors through TextPagerTitleChangeListener and sends clicks
 * with its position to TextPagerTitleClickListener.
 */
package app.square.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import pagertitle.ContentTitleView

import symeili.top.aowu.R

class TextTitlePagerAdapter(private val owner: TextTitleTabsHost) :
    NavigatorAdapter() {
    override fun getCount(): Int = owner.titles.value!!.size
    /**
     * Returning null leaves the navigator without any indicator.
     */
    override fun getIndicator(context: Context): PagerIndicator? = null

    @SuppressLint("MissingInflatedId")
    override fun getTitleView(
        pos: Int,
        context: Context
    ): PagerTitleView {
        return ContentTitleView(context).apply {
            val customView =
                LayoutInflater.from(context).inflate(R.layout.business_simple_pager_text_title_layout, null)
            val titleText =
                customView.findViewById<TextView>(R.id.title)
            // Only positions 0 and 1 get a title; further tabs keep the layout's own text.
            when (pos) {
                0 -> titleText.text = owner.titles.value!![pos]
                1 -> titleText.text = owner.titles.value!![pos]
            }
            this.contentView = customView
            onPagerTitleChangeListener = TextPagerTitleChangeListener(titleText)
            setOnClickListener(TextPagerTitleClickListener(owner, pos))
        }
    }

}
