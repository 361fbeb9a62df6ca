/*
 * Builds the visit-log screen titled 访客记录: a back button, a pager of the relationship pages and a
 * tab row bound to it. It observes and loads nothing of its own.
 */
package com.star.cosmo.mine.ui.relationship

import app.relationship.ClickHandler
import app.relationship.HiltRelationshipActivity
import app.relationship.RelationshipPagerAdapter
import app.relationship.TabTitleConfigurator
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import databinding.RelationshipPagerBinding

/** The user's visit logs in two tabs: visitors, and footprints (profiles the user visited). */
@Route(path = "/module_mine/RelationshipActivity")
class RelationshipActivity : HiltRelationshipActivity<RelationshipPagerBinding, RelationshipViewModel>() {

    override fun inflateBinding(): RelationshipPagerBinding = RelationshipPagerBinding.inflate(layoutInflater, "访客记录")

    override fun setupView(binding: RelationshipPagerBinding) {
        binding.back.setOnClickListener(ClickHandler(this, 0))
        binding.viewPager.adapter = RelationshipPagerAdapter(this)
        // The mediator titles tabs by position, so 访客 and 足迹 must stay in the order of the
        // adapter's pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleConfigurator(arrayOf("访客", "足迹"))).attach()
    }

    override fun observeData() {}

    override fun loadData() {}

    companion object {
        const val CLASS_INIT = 0
    }
}
