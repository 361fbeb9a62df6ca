package com.star.cosmo.main.user;

import androidx.lifecycle.l0_2;

import com.star.cosmo.main.bean.Relationships;

import app.couple.repo.MainRepository;

import app.base.BaseViewModel;

public final class MyRelationshipViewModel extends BaseViewModel {
    /**
     * relationships holds the list shown by the screen; status holds the result string of a save,
     * "success" or a message to show.
     */
    public final l0_2<Relationships> relationships = new l0_2<>();
    public final l0_2<String> status = new l0_2<>();
    public final MainRepository repository;

    public MyRelationshipViewModel(MainRepository repository) {
        this.repository = repository;
    }
}
