/*
 * A view model without fields; its constructor keeps neither the repository nor the two live data
 * objects it builds.
 */
package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import square.SquareRepository;

public final class SquareViewModel extends BaseViewModel {
    public SquareViewModel(SquareRepository squareRepository) {
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
