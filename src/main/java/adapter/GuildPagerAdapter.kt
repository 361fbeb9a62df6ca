/*
 * Backs a two-page ViewPager2. Both fragments are created once, with the adapter, and
 * createFragment hands back the same instance for a position every time it is asked.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import guildui.GuildMemberFragment
import guildui.GuildMessageFragment

/** The guild message screen's pages: join applications, then notices. */
class GuildPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    @JvmField
    val fragments: List<Fragment> = listOf(GuildMemberFragment(), GuildMessageFragment())

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
