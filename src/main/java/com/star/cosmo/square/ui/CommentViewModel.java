/*
 * Holds the observable state of a comment screen: five pairs of live data, each pairing a success
 * or data value with an error string, for adding a comment, loading the comment list, deleting a
 * moment, adding attention and reporting. The repository it is given is kept in a public field,
 * and nothing here posts to any of the live data.
 */
package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.star.cosmo.square.data.CommentListData;
import com.star.cosmo.mine.bean.Empty;

import square.SquareRepository;

public final class CommentViewModel extends BaseViewModel {
    public final MutableLiveData<Empty> addCommentSuccess;

    public final MutableLiveData<String> addCommentError;

    public final MutableLiveData<CommentListData> commentListData;

    public final MutableLiveData<String> commentListError;

    public final MutableLiveData<Empty> deleteMomentSuccess;

    public final MutableLiveData<String> deleteMomentError;

    public final MutableLiveData<Empty> addAttentionSuccess;

    public final MutableLiveData<String> addAttentionError;

    public final MutableLiveData<Empty> reportResult;

    public final MutableLiveData<String> reportError;

    public final SquareRepository repository;

    /**
     * Every live data starts with no value, so an observer attached before anything is posted
     * receives nothing.
     */
    public CommentViewModel(SquareRepository squareRepository) {
        this.repository = squareRepository;
        this.addCommentSuccess = new MutableLiveData<>();
        this.addCommentError = new MutableLiveData<>();
        this.commentListData = new MutableLiveData<>();
        this.commentListError = new MutableLiveData<>();
        this.deleteMomentSuccess = new MutableLiveData<>();
        this.deleteMomentError = new MutableLiveData<>();
        this.addAttentionSuccess = new MutableLiveData<>();
        this.addAttentionError = new MutableLiveData<>();
        this.reportResult = new MutableLiveData<>();
        this.reportError = new MutableLiveData<>();
    }
}
