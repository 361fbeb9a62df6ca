/*
 * Holds the state the relationship screen observes: the relationship list and a status string,
 * which the screen reads as "success" or as a message to show. The repository is supplied through
 * the constructor.
 */
package com.star.cosmo.main.user;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.main.bean.Relationships;

import app.couple.repo.MainRepository;

import app.base.BaseViewModel;

public final class MyRelationshipViewModel extends BaseViewModel {
    public final MutableLiveData<Relationships> relationships = new MutableLiveData<>();
    public final MutableLiveData<String> status = new MutableLiveData<>();
    public final MainRepository repository;

    public MyRelationshipViewModel(MainRepository repository) {
        this.repository = repository;
    }
}
