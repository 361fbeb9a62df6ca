/*
 * Holds the splash repository and the two LiveData that SplashActivity observes: configResult for
 * a fetched config and failedMessage for a failure text. Both start without a value.
 */
package com.star.cosmo.splash.ui;

import androidx.lifecycle.MutableLiveData;

import bj.SplashRepository;

import com.star.cosmo.common.bean.ThirdPartyConfig;

import app.base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
    public final SplashRepository repository;
    public final MutableLiveData<ThirdPartyConfig> configResult;
    public final MutableLiveData<String> failedMessage;

    public SplashViewModel(SplashRepository splashRepository) {
        repository = splashRepository;
        configResult = new MutableLiveData<>();
        failedMessage = new MutableLiveData<>();
    }
}
