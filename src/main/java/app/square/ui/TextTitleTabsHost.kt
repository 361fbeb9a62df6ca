package app.square.ui

import androidx.lifecycle.MutableLiveData

/** A screen whose tabs are text titles ([TextTitlePagerAdapter]): the titles, and what a tapped title shows. */
interface TextTitleTabsHost {
    /**
     * The order of the titles gives the positions passed to onTitleClick.
     */
    val titles: MutableLiveData<List<String>>

    fun onTitleClick(position: Int)
}
