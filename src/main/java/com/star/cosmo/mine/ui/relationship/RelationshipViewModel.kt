package com.star.cosmo.mine.ui.relationship

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.relationship.RelationshipRepository
import com.star.cosmo.mine.bean.VisitorData

/** A page of a visit log (visitors or footprints) and why a load failed. */
class RelationshipViewModel(@JvmField val repository: RelationshipRepository) : BaseViewModel() {
    /**
     * A loaded page of visits; a failed load posts its message to visitorsMessage instead.
     */
    @JvmField val visitors = MutableLiveData<ArrayList<VisitorData>>()
    @JvmField val visitorsMessage = MutableLiveData<String>()
}
