/*
 * Supplies the tab strip for DecorationActivity: one title per entry in activity.tabNames, a
 * rounded line indicator, and a click handler on each tab that receives that tab's index.
 */
package app.ui.click

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import indicator.LineIndicator
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import com.star.cosmo.mine.ui.decoration.DecorationActivity
import pagertitle.ContentTitleView
import symeili.top.aowu.R

class DecorationTitleAdapter(val activity: DecorationActivity): NavigatorAdapter() {

    /**
     * Because the count comes from tabNames, each index passed to getTitleView is expected to fall
     * within tabNames.
     */
    override fun getCount(): Int {
        return activity.tabNames.size
    }

    override fun getIndicator(context: Context): PagerIndicator {
        val indicator = LineIndicator(context)
        indicator.mode = 2
        indicator.roundRadius = 3f
        indicator.setColors(Color.parseColor("#EEFCA3"))
        return indicator
    }


    @SuppressLint("MissingInflatedId")
    override fun getTitleView(index: Int, context: Context): PagerTitleView {
        val titleView = ContentTitleView(context)
        val simplePagerTitleLayout: View =
            LayoutInflater.from(context).inflate(R.layout.mine_simple_pager_title_layout, null)
        val tvTitle: TextView = simplePagerTitleLayout.findViewById(R.id.title_text)
        val imgTitle: ImageView = simplePagerTitleLayout.findViewById(R.id.title_img)
        tvTitle.textSize = 16f
        tvTitle.text = activity.tabNames[index]
        titleView.setContentView(simplePagerTitleLayout)
        // The title view's page-change callbacks go to ColorChangeListener, which holds only the
        // text view.
        titleView.onPagerTitleChangeListener = ColorChangeListener(tvTitle)

        titleView.setOnClickListener(TabClickListener(activity, index))
        return titleView
    }

}
