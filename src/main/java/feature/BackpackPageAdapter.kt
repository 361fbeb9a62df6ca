package feature

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.click.DecorationGiftFragment
import app.ui.click.GoodsListFragment
import com.star.cosmo.business.ui.bn.MyPrettyNumberFragment
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity

/**
 * The backpack's pages, one per tab title: the gifts (with the boxes), the user's pretty numbers (user and room tabs:
 * the pretty-number calls carry no kind), then the decorations of each goods type.
 */
class BackpackPageAdapter(private val activity: MyBackpackActivity) : FragmentStateAdapter(activity) {
    /**
     * The count follows tabTitles. Any position of 9 or more, past the 3 fixed tabs and the 6
     * goods types, throws in createFragment.
     */
    override fun getItemCount(): Int = activity.tabTitles.size

    /**
     * A new fragment is made on each call, and FragmentStateAdapter restores its saved state.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DecorationGiftFragment().apply { category = BOX_CATEGORY }
        1, 2 -> MyPrettyNumberFragment()
        else -> GoodsListFragment.Companion.newInstance(GOODS_TYPES[position - 3])
    }

    companion object {
        /** Goods types of the tabs 头像框, 入场横幅, 聊天气泡, 个性名片, 入场座驾, 麦上光圈 (as the room reads them). */
        /** The box category shown above the gifts (the boxes of the gift panel). */
        private const val BOX_CATEGORY = 0

        /**
         * Position 3 maps to index 0, which is type 1. Position 8 maps to index 5, which is type
         * 5.
         */
        private val GOODS_TYPES = intArrayOf(1, 2, 3, 6, 4, 5)
    }
}
