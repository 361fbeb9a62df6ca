/*
 * Supplies two TabFragment pages to a ViewPager2; both share the onTabChanged callback, and each
 * page is stored in fragments at its position.
 */
package room.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import tab.TabFragment

class TabPagerAdapter(
    activity: FragmentActivity,
    val onTabChanged: (String) -> Unit
) : FragmentStateAdapter(activity) {


    val fragments = ArrayList<Fragment>()
    override fun getItemCount(): Int = tabCount

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0, 1 -> TabFragment.create(onTabChanged)
            else -> null
        }
        // add(position, …) inserts rather than replaces, so an index in fragments matches its page
        // position only when pages are created in order, 0 then 1.
        fragment.also { fragment?.apply { fragments.add(position, this) } }

        return fragment as Fragment
    }
    companion object {
        const val tabCount = 2

    }


}
