package com.star.cosmo.square.ui;

import androidx.lifecycle.l0_2;

import app.base.BaseViewModel;

import com.star.cosmo.square.data.CommentListData;
import com.star.cosmo.square.data.Empty;

import square.SquareRepository;

/**
 * Each comment action has its own result field and its own text field for errors or messages. All
 * are final and are created once in the constructor.
 */
public final class CommentViewModel extends BaseViewModel {
    public final l0_2<Empty> postResult;

    public final l0_2<String> errorMessage;

    public final l0_2<CommentListData> commentList;

    public final l0_2<String> toastMessage;

    public final l0_2<Empty> deleteResult;

    public final l0_2<String> replyError;

    public final l0_2<Empty> likeResult;

    public final l0_2<String> likeError;

    public final l0_2<Empty> reportResult;

    public final l0_2<String> reportError;

    public final SquareRepository repository;

    public CommentViewModel(SquareRepository squareRepository) {
        this.repository = squareRepository;
        this.postResult = new l0_2<>();
        this.errorMessage = new l0_2<>();
        this.commentList = new l0_2<>();
        this.toastMessage = new l0_2<>();
        this.deleteResult = new l0_2<>();
        this.replyError = new l0_2<>();
        this.likeResult = new l0_2<>();
        this.likeError = new l0_2<>();
        this.reportResult = new l0_2<>();
        this.reportError = new l0_2<>();
    }
}
