/*
 * Holds the state of the poster publishing screen: a live data that the activity observes for the
 * publish outcome, a mutable draft field and the repository it is given.
 */
package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import publish.PublishDraft;

import square.SquareRepository;

public final class PublishPosterViewModel extends BaseViewModel {
    public final MutableLiveData<Object> publishResult;

    public PublishDraft draft;

    public final SquareRepository repository;

    public PublishPosterViewModel(SquareRepository squareRepository) {
        super();
        this.repository = squareRepository;
        this.publishResult = new MutableLiveData<>();
    }
}
