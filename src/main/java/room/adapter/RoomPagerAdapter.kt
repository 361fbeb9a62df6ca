/*
 * Supplies the two pages of a ViewPager2: position 0 is a MediaPermissionFragment and position 1 a
 * SeatListFragment. Each created page is recorded in fragments through a WeakReference, so the
 * list itself does not keep destroyed pages in memory.
 */
package room.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import room.create.MediaPermissionFragment
import room.create.SeatListFragment
import java.lang.ref.WeakReference

class RoomPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments = ArrayList<WeakReference<Fragment>>()
    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> MediaPermissionFragment()
            1 -> SeatListFragment()
            else -> {
                null
            }
        }
        fragment?.also {
            fragments.add(WeakReference<Fragment>(it))
        }

        // getItemCount returns pageCount, 2, so only positions 0 and 1 are requested; any other
        // position would be null here and the cast would throw.
        return fragment as Fragment
    }

    companion object {
        const val pageCount = 2
    }


}
