package feature

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.click.DecorationFragment
import com.star.cosmo.mine.ui.decoration.DecorationActivity

/** The decoration shop's pages, one per tab: the goods of type 1 (头像框) to 5 (麦上光圈). */
class DecorationPageAdapter(private val activity: DecorationActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = activity.tabNames.size

    /**
     * Positions start at 0 but goods types start at 1, so tab 0 shows type 1 and tab 4 shows type
     * 5.
     */
    override fun createFragment(position: Int): Fragment = DecorationFragment.newInstance(position + 1)
}
