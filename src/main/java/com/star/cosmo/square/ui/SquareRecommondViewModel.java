/*
 * Holds the observable state of a recommendation feed: live data for moments, banners, follow
 * results and an unread count, each with a string error channel, plus a toast message and a
 * refresh state string. All start empty, the repository is kept in a public field, and nothing
 * here posts values.
 */
package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.star.cosmo.square.data.BannerList;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.square.data.MomentsData;

import square.SquareRepository;

public final class SquareRecommondViewModel extends BaseViewModel {
    public final MutableLiveData<MomentsData> momentsData;

    public final MutableLiveData<String> recommendError;

    public final MutableLiveData<String> recommendToast;

    public final MutableLiveData<String> refreshState;

    public final MutableLiveData<BannerList> bannerList;

    public final MutableLiveData<String> bannerError;

    public final MutableLiveData<Empty> followResult;

    public final MutableLiveData<String> followError;

    /**
     * This starts with no value rather than zero, so observers cannot assume a count exists until
     * one is posted.
     */
    public final MutableLiveData<Integer> unreadCount;

    public final MutableLiveData<String> unreadError;

    public final SquareRepository repository;

    public SquareRecommondViewModel(SquareRepository squareRepository) {
        this.repository = squareRepository;
        this.momentsData = new MutableLiveData<>();
        this.recommendError = new MutableLiveData<>();
        this.recommendToast = new MutableLiveData<>();
        this.refreshState = new MutableLiveData<>();
        this.bannerList = new MutableLiveData<>();
        this.bannerError = new MutableLiveData<>();
        this.followResult = new MutableLiveData<>();
        this.followError = new MutableLiveData<>();
        this.unreadCount = new MutableLiveData<>();
        this.unreadError = new MutableLiveData<>();
    }
}
