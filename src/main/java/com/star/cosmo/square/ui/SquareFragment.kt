/*
 * Square tab: a strip of titles built with CommonNavigator and TextTitlePagerAdapter from titles,
 * a publish button that routes through ARouter, and one child feed fragment at a time in
 * fl_square_container. Tapping a title selects it in the strip and swaps in a
 * RecommendMomentsFragment, and the title's position is also used as the feed type.
 */
package com.star.cosmo.square.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.square.ui.TextTitlePagerAdapter
import app.square.ui.TextTitleTabsHost
import com.alibaba.android.arouter.launcher.ARouter
import moments.RecommendMomentsFragment
import navigator.CommonNavigator
import symeili.top.aowu.R

/** The main screen's square tab: the recommended feed (推荐) and the followed users' feed (关注); writing a moment (发布). */
class SquareFragment : Fragment(), TextTitleTabsHost {

    override val titles = MutableLiveData<List<String>>()

    private lateinit var navigator: CommonNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.square_fragment_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titles.value = listOf(getString(R.string.msgsq_square_recommend), getString(R.string.msgsq_square_follow))
        navigator = CommonNavigator(requireContext())
        navigator.setAdapter(TextTitlePagerAdapter(this))
        view.findViewById<FrameLayout>(R.id.fl_square_navigator).addView(navigator)
        view.findViewById<View>(R.id.tv_square_publish).setOnClickListener {
            ARouter.getInstance().build("/module_square/publishPosterActivity").navigation(requireActivity())
        }
        // On re-creation the child fragment manager restores the feed that was shown, so a feed is
        // added only on the first creation.
        if (savedInstanceState == null) showFeed(TYPE_RECOMMEND)
    }

    /** A title of the strip: its feed. */
    override fun onTitleClick(position: Int) {
        navigator.onPageSelected(position)
        showFeed(position)
    }

    private fun showFeed(type: Int) {
        val tag = "feed$type"
        // A feed already present under its tag is kept, so tapping the current title again does
        // nothing. The followed feed's tag, for example, is "feed1".
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        // replace drops the other feed, so returning to it later creates a new one. commitNow
        // makes the tag findable by the very next lookup.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_square_container, RecommendMomentsFragment.newInstance(type), tag)
            .commitNow()
    }

    companion object {
        /**
         * The positions of the titles double as feed types, in the order of titles: 0 is
         * recommended and 1 is followed.
         */
        const val TYPE_RECOMMEND = 0
        const val TYPE_FOLLOW = 1
    }
}
