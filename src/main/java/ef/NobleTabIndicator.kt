package ef

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.material.tabs.TabLayout
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.Indicator

/**
 * The noble banner's indicator is the rank tab row: the page count goes to [onPageChanged] (which
 * builds the tabs), and the page shown selects its tab.
 */
class NobleTabIndicator(context: Context) : View(context), Indicator {
    private val config = IndicatorConfig()
    private var tabLayout: TabLayout? = null

    /**
     * The count is set with setValue, so onPageChanged must be called on the main thread.
     */
    val onPageChanged = MutableLiveData<Int>()

    fun setTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }

    override fun getIndicatorView(): View = this

    override fun getIndicatorConfig(): IndicatorConfig = config

    override fun onPageChanged(count: Int, currentPosition: Int) {
        config.indicatorSize = count
        config.currentPosition = currentPosition
        // The count is set on every page change, so observers have to ignore unchanged counts, as
        // PageChangedHandler does.
        onPageChanged.value = count
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        config.currentPosition = position
        // Nothing is selected before setTabLayout is called or when the position has no tab.
        val tab = tabLayout?.getTabAt(position) ?: return
        if (!tab.isSelected) tab.select()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
