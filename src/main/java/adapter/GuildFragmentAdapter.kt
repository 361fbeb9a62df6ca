package adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import guild.GuildDataFragment

/** The guild figures' pages: today, this week, this month, yesterday, last week. */
class GuildFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * The index is the page type: 0 is today, 1 this week, 2 this month, 3 yesterday, 4 last week.
     */
    val fragments = List(5) { GuildDataFragment().apply { type = it } }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the held instance rather than a new one.
     */
    override fun createFragment(position: Int) = fragments[position]
}
