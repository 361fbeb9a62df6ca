/*
 * Holds the manager list screen's state: the repository, the current page index, and three
 * LiveData channels. ManagerSettingActivity observes these channels for list pages, load-more
 * state and refresh requests.
 */
package com.star.cosmo.room.ui.manager;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.room.bean.ManagerSettingEntity;

import di.ManagerSettingRepository;

import java.util.List;

import app.base.BaseViewModel;

public final class ManagerSettingViewModel extends BaseViewModel {
    public final ManagerSettingRepository repository;

    /**
     * Reset to 0 by the activity before each full reload.
     */
    public int page;

    public final MutableLiveData<List<ManagerSettingEntity>> managerList;
    public final MutableLiveData<Boolean> loadMoreState;
    public final MutableLiveData<Boolean> refreshEvent;

    public ManagerSettingViewModel(ManagerSettingRepository managerSettingRepository) {
        this.repository = managerSettingRepository;
        this.managerList = new MutableLiveData<>();
        this.loadMoreState = new MutableLiveData<>();
        this.refreshEvent = new MutableLiveData<>();
    }
    
}
