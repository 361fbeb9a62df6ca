/*
 * Feeds a pager navigator one tab per entry in the activity's titles value, each tab inflated from
 * a shared title layout. getCount and getTitleView both read titles.value with a non-null
 * assertion, so it must be set before the navigator builds its tabs. Each tab recolors its text
 * through TextColorCallback when selection changes, and passes clicks with its position to
 * PagerTitleClickListener.
 */
package app.square.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import app.ui.click.TextColorCallback
import com.star.cosmo.business.ui.bn.BeautifulNumberActivity

import indicator.LineIndicator
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import pagertitle.ContentTitleView

import symeili.top.aowu.R

class BeautifulNumberPagerAdapter(private val activity: BeautifulNumberActivity) :
    NavigatorAdapter() {
    /**
     * Throws if titles holds no value yet; the count must match the pages the navigator is bound
     * to.
     */
    override fun getCount(): Int = activity.titles.value!!.size
    override fun getIndicator(context: Context): PagerIndicator {
        // One line indicator in a single fixed color, with a corner radius of 3.
        return LineIndicator(context).apply {
            mode = 2
            setColors(Color.parseColor("#EEFCA3"))
            roundRadius = 3F
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun getTitleView(
        pos: Int,
        context: Context
    ): PagerTitleView {
        return ContentTitleView(context).apply {
            val customView =
                LayoutInflater.from(context)
                    .inflate(R.layout.business_simple_pager_title_layout, null)
            val titleImg =
                customView.findViewById<ImageView>(R.id.title_img)
            val titleText =
                customView.findViewById<TextView>(R.id.title_text)
            // Only positions 0 and 1 get a title; a third tab would keep whatever text the
            // inflated layout holds.
            when (pos) {
                0 -> titleText.text = this@BeautifulNumberPagerAdapter.activity.titles.value!![pos]
                1 -> titleText.text = this@BeautifulNumberPagerAdapter.activity.titles.value!![pos]
            }
            this.contentView = customView
            onPagerTitleChangeListener = TextColorCallback(titleText)
            setOnClickListener(PagerTitleClickListener(this@BeautifulNumberPagerAdapter.activity, pos))
        }
    }

}
