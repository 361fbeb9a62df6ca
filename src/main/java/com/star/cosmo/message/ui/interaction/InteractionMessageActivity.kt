/*
 * Builds a two-page ViewPager2 whose fragments are created on demand from the types array. It
 * titles the tabs by position, then asks the view model which page to open. The tab titles, the
 * types and the index from fetchLastMessageType all assume the same order: 0 for moments, 1 for
 * followers.
 */
package com.star.cosmo.message.ui.interaction

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.message.HiltBaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.star.cosmo.common.db.XMessage
import databinding.MessageInteractionBinding
import symeili.top.aowu.R

/**
 * The interaction messages (互动消息): a tab of likes of one's moments and one of new followers,
 * each an [InteractionMessageFragment]; it opens on the tab of the newest interaction
 * (MessageRepository.fetchLastMessageType).
 */
@Route(path = "/module_message/InteractionMessageActivity")
class InteractionMessageActivity : HiltBaseActivity<MessageInteractionBinding, SystemMessageViewModel>() {

    val viewModel: SystemMessageViewModel by viewModels()

    /**
     * Position i of the pager shows types[i]; reordering this array also means changing the tab
     * titles and the meaning of the index used in loadData.
     */
    private val types = intArrayOf(XMessage.TYPE_INTERACTION_MOMENT, XMessage.TYPE_INTERACTION_ATTENTION)

    override fun inflateBinding(): MessageInteractionBinding = MessageInteractionBinding.inflate(layoutInflater)

    override fun setupView(binding: MessageInteractionBinding) {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = types.size

            override fun createFragment(position: Int): Fragment = InteractionMessageFragment.newInstance(types[position])
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.msgsq_like else R.string.msgsq_square_follow)
        }.attach()
    }

    override fun loadData() {
        // false jumps to the tab without the scroll animation. A failed lookup makes the view
        // model emit 0, the moments tab.
        viewModel.fetchLastMessageType { binding.viewPager.setCurrentItem(it, false) }
    }
}
