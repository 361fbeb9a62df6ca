package guildui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab after its place in [titles]. */
class GuildTabConfigurator(private val titles: Array<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // titles must hold at least as many names as the pager has pages, or indexing fails.
        tab.text = titles[position]
    }
}
