/*
 * Holds the state for the "mine" screen: a repository handed in at construction, plus three
 * observable holders for user info, badge count and level.
 */
package com.star.cosmo.mine.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.star.cosmo.mine.bean.UserInfoBean;

import data.MineRepository;

/**
 * 我的页面ViewModel
 */
public final class MineViewModel extends BaseViewModel {

    public final MineRepository repository;
    /**
     * Each holder starts with no value, so observers get nothing until a value is set or posted.
     */
    public final MutableLiveData<UserInfoBean> userInfo;
    public final MutableLiveData<Integer> badgeCount;
    public final MutableLiveData<Integer> levelValue;

    public MineViewModel(MineRepository repository) {
        this.repository = repository;
        this.userInfo = new MutableLiveData<>();
        this.badgeCount = new MutableLiveData<>();
        this.levelValue = new MutableLiveData<>();
    }
}
