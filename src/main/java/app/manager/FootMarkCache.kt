/*
 * Process-wide store of recently entered rooms. Every method locks the instance, and footmarkList
 * hands out a copy.
 */
package app.manager

import com.star.cosmo.home.bean.FootMarkBean

/** The footprints: rooms the user entered, newest first, each once, at most [MAX]. */
class FootMarkCache private constructor() {
    private val items = ArrayList<FootMarkBean>()

    val footmarkList: List<FootMarkBean>
        get() = list()

    @Synchronized
    fun add(bean: FootMarkBean) {
        // Re-entering a room moves it to the front; with 10 rooms stored, an eleventh pushes the
        // oldest out.
        items.removeAll { it.id == bean.id }
        items.add(0, bean)
        while (items.size > MAX) items.removeAt(items.size - 1)
    }

    @Synchronized
    fun remove(id: Int) {
        items.removeAll { it.id == id }
    }

    @Synchronized
    fun list(): List<FootMarkBean> = ArrayList(items)

    companion object {
        const val MAX = 10
        private val instance = FootMarkCache()

        @JvmStatic
        fun getInstance(): FootMarkCache = instance
    }
}
