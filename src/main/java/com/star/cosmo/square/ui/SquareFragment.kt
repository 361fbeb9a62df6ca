package com.star.cosmo.square.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import moments.RecommendMomentsFragment
import symeili.top.aowu.R

/** The main screen's square tab: the recommended feed (推荐) and the followed users' feed (关注); writing a moment (发布). */
class SquareFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.square_fragment_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_square_recommend).setOnClickListener { showFeed(TYPE_RECOMMEND) }
        view.findViewById<View>(R.id.tv_square_follow).setOnClickListener { showFeed(TYPE_FOLLOW) }
        view.findViewById<View>(R.id.tv_square_publish).setOnClickListener {
            ARouter.getInstance().build("/module_square/publishPosterActivity").navigation(requireActivity())
        }
        if (savedInstanceState == null) showFeed(TYPE_RECOMMEND)
    }

    private fun showFeed(type: Int) {
        val tag = "feed$type"
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_square_container, RecommendMomentsFragment.newInstance(type), tag)
            .commitNow()
    }

    companion object {
        const val TYPE_RECOMMEND = 0
        const val TYPE_FOLLOW = 1
    }
}
