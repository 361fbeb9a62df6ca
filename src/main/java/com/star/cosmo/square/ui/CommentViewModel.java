package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.star.cosmo.square.data.CommentListData;
import com.star.cosmo.mine.bean.Empty;

import square.SquareRepository;

/**
 * Each comment action has its own result field and its own text field for errors or messages. All
 * are final and are created once in the constructor.
 */
public final class CommentViewModel extends BaseViewModel {
    public final MutableLiveData<Empty> postResult;

    public final MutableLiveData<String> errorMessage;

    public final MutableLiveData<CommentListData> commentList;

    public final MutableLiveData<String> toastMessage;

    public final MutableLiveData<Empty> deleteResult;

    public final MutableLiveData<String> replyError;

    public final MutableLiveData<Empty> likeResult;

    public final MutableLiveData<String> likeError;

    public final MutableLiveData<Empty> reportResult;

    public final MutableLiveData<String> reportError;

    public final SquareRepository repository;

    public CommentViewModel(SquareRepository squareRepository) {
        this.repository = squareRepository;
        this.postResult = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.commentList = new MutableLiveData<>();
        this.toastMessage = new MutableLiveData<>();
        this.deleteResult = new MutableLiveData<>();
        this.replyError = new MutableLiveData<>();
        this.likeResult = new MutableLiveData<>();
        this.likeError = new MutableLiveData<>();
        this.reportResult = new MutableLiveData<>();
        this.reportError = new MutableLiveData<>();
    }
}
