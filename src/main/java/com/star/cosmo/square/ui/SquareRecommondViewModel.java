package com.star.cosmo.square.ui;

import androidx.lifecycle.l0_2;

import app.base.BaseViewModel;

import com.star.cosmo.square.data.BannerList;
import com.star.cosmo.square.data.Empty;
import com.star.cosmo.square.data.MomentsData;

import square.SquareRepository;

/**
 * Recommend, banner, follow and unread-count results each have their own error or message field. A
 * failure in one therefore leaves the others' values untouched.
 */
public final class SquareRecommondViewModel extends BaseViewModel {
    public final l0_2<MomentsData> momentsData;

    public final l0_2<String> recommendError;

    public final l0_2<String> recommendToast;

    public final l0_2<String> refreshState;

    public final l0_2<BannerList> bannerList;

    public final l0_2<String> bannerError;

    public final l0_2<Empty> followResult;

    public final l0_2<String> followError;

    /**
     * This holds a boxed Integer, so observers must allow for no value having been set yet.
     */
    public final l0_2<Integer> unreadCount;

    public final l0_2<String> unreadError;

    public final SquareRepository repository;

    public SquareRecommondViewModel(SquareRepository squareRepository) {
        this.repository = squareRepository;
        this.momentsData = new l0_2<>();
        this.recommendError = new l0_2<>();
        this.recommendToast = new l0_2<>();
        this.refreshState = new l0_2<>();
        this.bannerList = new l0_2<>();
        this.bannerError = new l0_2<>();
        this.followResult = new l0_2<>();
        this.followError = new l0_2<>();
        this.unreadCount = new l0_2<>();
        this.unreadError = new l0_2<>();
    }
}
