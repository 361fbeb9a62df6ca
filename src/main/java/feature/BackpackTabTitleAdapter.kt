/*
 * Supplies the backpack's tab strip. Each title is inflated from a layout, wrapped in a
 * ContentTitleView, given a colour listener and given a click listener carrying its index. A
 * single line indicator marks the current tab.
 */
package feature

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.click.BackpackTabClickListener
import app.ui.click.ColorChangeListener
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity
import indicator.LineIndicator
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import pagertitle.ContentTitleView
import symeili.top.aowu.R

/** The backpack's tab titles (the activity's tab titles), each turning the pager to its page. */
class BackpackTabTitleAdapter(val activity: MyBackpackActivity) : NavigatorAdapter() {

    /**
     * Both this count and BackpackPageAdapter's page count read activity.tabTitles, so titles and
     * pages stay in step.
     */
    override fun getCount(): Int = activity.tabTitles.size

    override fun getIndicator(context: Context): PagerIndicator {
        val indicator = LineIndicator(context)
        indicator.mode = 2
        indicator.roundRadius = 3f
        // setColors receives one colour, so every tab's indicator line uses it.
        indicator.setColors(Color.parseColor("#EEFCA3"))
        return indicator
    }

    override fun getTitleView(index: Int, context: Context): PagerTitleView {
        val titleView = ContentTitleView(context)
        // With a null parent, the layout root's layout_ attributes are not applied; the
        // ContentTitleView becomes its container.
        val layout = LayoutInflater.from(context).inflate(R.layout.mine_simple_pager_title_layout, null)
        val tvTitle: TextView = layout.findViewById(R.id.title_text)
        tvTitle.textSize = 16f
        tvTitle.text = activity.tabTitles[index]
        titleView.setContentView(layout)
        // The listener is handed the inner TextView, not the ContentTitleView wrapping it.
        titleView.onPagerTitleChangeListener = ColorChangeListener(tvTitle)
        // The index each click listener carries is the same position BackpackPageAdapter uses for
        // that tab's page.
        titleView.setOnClickListener(BackpackTabClickListener(activity, index))
        return titleView
    }
}
