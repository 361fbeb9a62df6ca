package app.ui.click

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bo.CommonNavigatorAdapter
import bo.IPagerIndicator
import bo.IPagerTitleView
import co.LinePagerIndicator
import com.star.cosmo.mine.ui.decoration.DecorationActivity
import eo.CommonPagerTitleView
import symeili.top.aowu.R

/**
 * Tab count and titles come from activity.tabNames, so the indicator and the titles follow that
 * list.
 */
class DecorationTitleAdapter(val activity: DecorationActivity): CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return activity.tabNames.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.roundRadius = 3f
        indicator.setColors(Color.parseColor("#EEFCA3"))
        return indicator
    }


    @SuppressLint("MissingInflatedId")
    override fun c(index: Int, context: Context): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val simplePagerTitleLayout: View =
            LayoutInflater.from(context).inflate(R.layout.mine_simple_pager_title_layout, null)
        val tvTitle: TextView = simplePagerTitleLayout.findViewById(R.id.title_text)
        val imgTitle: ImageView = simplePagerTitleLayout.findViewById(R.id.title_img)
        tvTitle.textSize = 16f
        tvTitle.text = activity.tabNames[index]
        titleView.setContentView(simplePagerTitleLayout)
        titleView.onPagerTitleChangeListener = ColorChangeListener(tvTitle)

        titleView.setOnClickListener(TabClickListener(activity, index))
        return titleView
    }

}
