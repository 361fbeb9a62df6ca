package com.star.cosmo.square.ui;

import androidx.lifecycle.l0_2;

import app.base.BaseViewModel;

import square.SquareRepository;

public final class SquareViewModel extends BaseViewModel {
    /**
     * This class keeps no fields, and the repository argument is not stored.
     */
    public SquareViewModel(SquareRepository squareRepository) {
        new l0_2<>();
        new l0_2<>();
    }
}
