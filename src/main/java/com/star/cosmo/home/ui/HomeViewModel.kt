package com.star.cosmo.home.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.home.ApiHolder
import app.state.UiState
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.home.bean.QuickMultipleEntity

/**
 * View model of the home party page and of each category page: the banners and categories
 * ([homeList]: entity 0 holds the banners, entity 1 the categories) and the pages of a category's
 * rooms ([partyList]; [page] is the next page to load, [loadMode] 2 when it replaces the list).
 */
class HomeViewModel(@JvmField val repository: ApiHolder) : BaseViewModel() {
    @JvmField
    val uiState: MutableLiveData<UiState> = state

    @JvmField
    val homeList = MutableLiveData<List<QuickMultipleEntity>>()

    @JvmField
    val partyList = MutableLiveData<PartyListBean>()

    @JvmField
    var page = 1

    @JvmField
    var loadMode = 0
}
