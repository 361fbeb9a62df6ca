/*
 * Holds the search repository it is given and a results LiveData that starts with no value.
 * Nothing in this class fills results, so it must be set from elsewhere.
 */
package com.star.cosmo.search.ui;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.search.bean.ResultEntity;

import java.util.List;

import app.base.BaseViewModel;

import search.SearchRepository;

public final class SearchViewModel extends BaseViewModel {
    public final SearchRepository repository;
    public final MutableLiveData<List<ResultEntity>> results;

    public SearchViewModel(SearchRepository searchRepository) {
        repository = searchRepository;
        results = new MutableLiveData<>();
    }
}
