package com.star.cosmo.splash.ui;

import androidx.lifecycle.l0_2;

import bj.SplashRepository;

import com.star.cosmo.common.bean.ThirdPartyConfig;

import app.base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
    public final SplashRepository repository;
    /**
     * Exactly one of these two is expected per load.
     */
    public final l0_2<ThirdPartyConfig> configResult;
    /**
     * Both are observed by SplashActivity, and both paths end in applyThirdPartyConfig.
     */
    public final l0_2<String> failedMessage;

    public SplashViewModel(SplashRepository splashRepository) {
        repository = splashRepository;
        configResult = new l0_2<>();
        failedMessage = new l0_2<>();
    }
}
