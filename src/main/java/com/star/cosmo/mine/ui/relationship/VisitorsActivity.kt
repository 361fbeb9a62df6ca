/*
 * Reuses the relationship pager layout for the visitors alone: the tabs and pager are hidden, and
 * one list fragment with tabIndex 0 is put in R.id.content.
 */
package com.star.cosmo.mine.ui.relationship

import android.view.View
import app.relationship.HiltVisitorsActivity
import app.relationship.RelationshipListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import databinding.RelationshipPagerBinding
import symeili.top.aowu.R

/** Who visited the user's profile. */
@Route(path = "/module_mine/VisitorsActivity")
class VisitorsActivity : HiltVisitorsActivity<RelationshipPagerBinding, RelationshipViewModel>() {

    override fun inflateBinding(): RelationshipPagerBinding = RelationshipPagerBinding.inflate(layoutInflater, "我的访客")

    override fun setupView(binding: RelationshipPagerBinding) {
        binding.back.setOnClickListener { finish() }
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        // After a recreate the manager restores the fragment already added, so adding one only
        // when none is there keeps a single list.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, RelationshipListFragment().apply { tabIndex = 0 })
                .commit()
        }
    }

    override fun observeData() {}

    override fun loadData() {}
}
