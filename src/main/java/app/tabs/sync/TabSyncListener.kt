/*
 * Keeps a tab strip in step with a list held by the host. Selecting a tab stores its index in the
 * host, refreshes the host, and labels the tab with its saved title or else the source's default
 * title. Going back to an earlier tab clears the saved titles of all later tabs, disables the next
 * button, tries to bring the earlier choice to the top of the list and selects it. Going forward
 * scrolls the list to its start.
 */
package app.tabs.sync

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

class TabSyncListener(private val host: TabSyncHost) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabIndex = host.tabLayout.selectedTabPosition
        // Selecting the index already stored does nothing, so the label and the list stay as they
        // are.
        if (tabIndex == host.selectedPosition) return
        val isUp = tabIndex < host.selectedPosition
        host.selectedPosition = tabIndex
        host.refresh()
        val curText = host.tabTitles[host.currentKey()]
        tab.text = curText ?: host.source.title(host.currentKey())
        val recyclerView = host.recyclerView
        if (isUp) {
            // Moving back: reset the titles of all tabs after the selected one
            for (i in host.selectedPosition + 1 until host.source.keys().size) {
                host.tabTitles.remove(host.source.keys()[i])
                host.tabLayout.getTabAt(i)?.text = host.source.title(host.source.keys()[i])
            }
            host.nextButton.isEnabled = false
            curText?.let {
                val keys = host.source.filteredKeys(host.currentKey(), host.tabTitles)
                // A null key list, or a title missing from it, gives -1, which skips both
                // scrolling and selection.
                val index = keys?.indexOf(curText) ?: -1
                if (index >= 0) {
                    val itemCount = recyclerView.adapter!!.itemCount
                    val layoutManager = recyclerView.layoutManager
                    // Scroll so that the previously chosen item ends up at the top
                    run {
                        if (index < 0 || index >= itemCount || layoutManager!!.javaClass != LinearLayoutManager::class.java) {
                            return@run
                        }
                        layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // A row at or above the first visible one only needs a jump. A visible row
                        // is scrolled by its top offset so it lands at the top. A row below the
                        // screen gets a jump plus a scroll listener that shares a flag starting at
                        // true.
                        if (index <= firstVisibleItemPosition) {
                            recyclerView.scrollToPosition(index)
                        } else if (index <= lastVisibleItemPosition) {
                            val top = layoutManager.findViewByPosition(index)!!.top
                            recyclerView.scrollBy(0, top)
                        } else if (index > lastVisibleItemPosition) {
                            recyclerView.scrollToPosition(index)
                            val move = Ref.BooleanRef()
                            move.element = true
                            recyclerView.addOnScrollListener(
                                ScrollToIndexListener(
                                    recyclerView,
                                    move,
                                    layoutManager,
                                    index
                                )
                            )
                        }
                    }
                    host.scrollHelper.select(index, true)
                }

            }
        } else {
            // Moving forward always restarts the list at its first item.
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
