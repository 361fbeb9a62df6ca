/*
 * Holds decoration screen state: a repository of type ApiViewModel and observable holders for the
 * decoration list and title.
 */
package com.star.cosmo.mine.ui.decoration;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.star.cosmo.mine.bean.DecorationItem;

import app.ui.click.ApiViewModel;

import java.util.List;

public final class DecorationViewModel extends BaseViewModel {
    public final ApiViewModel repository;
    /**
     * Starts empty; observers receive no list until one is set.
     */
    public final MutableLiveData<List<DecorationItem>> decorations;
    public final MutableLiveData<String> title;

    public DecorationViewModel(ApiViewModel repository) {
        this.repository = repository;
        this.decorations = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
