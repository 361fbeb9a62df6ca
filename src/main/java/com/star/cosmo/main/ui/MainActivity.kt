package com.star.cosmo.main.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.home.HomeFragment
import app.home.RankClickListener
import app.home.RecommendPageFragment
import app.home.SearchClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.message.ui.MessageFragment
import app.user.UserFragment
import com.star.cosmo.square.ui.SquareFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import symeili.top.aowu.R

/**
 * The main screen after login: a tab host (a Hilt activity, so its fragments' view models come
 * from the DI graph) under a header with the search and global-rank shortcuts. Its tab is Home:
 * the party page (HomeFragment) or, from the header's "推荐", the recommend page
 * (RecommendPageFragment); the message tab (MessageFragment) leads to the message screens; the square tab
 * (SquareFragment) shows the moments feeds; and Mine (UserFragment).
 */
@Route(path = "/module_main/MainActivity")
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * The Hilt component manager is built on first use, which can only happen once the activity
     * instance exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    val mainViewModel: MainViewModel by viewModels()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's, so view models whose constructors take injected
     * arguments can be built. The plain factory cannot create MainViewModel, which needs a
     * MainRepository.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        findViewById<View>(R.id.iv_search).setOnClickListener(SearchClickListener())
        findViewById<View>(R.id.iv_rank).setOnClickListener(RankClickListener())
        findViewById<View>(R.id.tab_home).setOnClickListener { showTab(TAB_HOME) }
        findViewById<View>(R.id.tab_message).setOnClickListener { showTab(TAB_MESSAGE) }
        findViewById<View>(R.id.tab_mine).setOnClickListener { showTab(TAB_MINE) }
        findViewById<View>(R.id.tab_square).setOnClickListener { showTab(TAB_SQUARE) }
        // "派对" in the header and the Home tab open the same fragment under the same tag.
        findViewById<View>(R.id.tv_home_party).setOnClickListener { showTab(TAB_HOME) }
        findViewById<View>(R.id.tv_home_recommend).setOnClickListener { showTab(TAB_RECOMMEND) }
        // This runs only on a fresh start. After recreation, the fragment manager has already
        // restored the fragment that was shown.
        if (savedInstanceState == null) showTab(TAB_HOME)
    }

    private fun showTab(tag: String) {
        // Tapping the tab that is already shown does nothing, so its fragment and its state are
        // kept rather than rebuilt.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        // replace removes the previous tab's fragment, so only the current tag is ever found
        // above. commitNow applies the change at once, so the next tap's lookup already sees the
        // new tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, when (tag) {
                TAB_RECOMMEND -> RecommendPageFragment()
                TAB_MESSAGE -> MessageFragment()
                TAB_MINE -> UserFragment()
                TAB_SQUARE -> SquareFragment()
                else -> HomeFragment()
            }, tag)
            .commitNow()
    }

    /**
     * These tags double as the fragment-manager keys used by showTab.
     */
    companion object {
        const val TAB_HOME = "home"
        const val TAB_RECOMMEND = "recommend"
        const val TAB_MESSAGE = "message"
        const val TAB_MINE = "mine"
        const val TAB_SQUARE = "square"
    }
}
