package com.star.cosmo.square.ui

import androidx.lifecycle.viewModelScope
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.CommentListParam
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Loads a page of a moment's comments: commentListData gets it, commentListError a failure. */
fun CommentViewModel.fetchComments(param: CommentListParam) {
    viewModelScope.launch {
        repository.fetchComments(param)
            .catch { commentListError.value = it.message ?: "网络异常" }
            .collect {
                // Success needs code 200 and data. Otherwise the server's msg is reported, or
                // 加载失败.
                if (it.code == 200 && it.data != null) commentListData.value = it.data else commentListError.value = it.msg ?: "加载失败"
            }
    }
}

/** Comments [content] on the moment: addCommentSuccess gets the reply, addCommentError a failure. */
fun CommentViewModel.addComment(momentsId: Int, content: String) {
    viewModelScope.launch {
        repository.addComment(momentsId, content)
            .catch { addCommentError.value = it.message ?: "网络异常" }
            .collect {
                // Code 200 alone counts as success, even when the data is null.
                if (it.code == 200) addCommentSuccess.value = it.data else addCommentError.value = it.msg ?: "评论失败"
            }
    }
}

/** Follows or unfollows the moment's author: addAttentionSuccess gets the reply, addAttentionError a failure. */
fun CommentViewModel.addAttention(param: AddAttentionParam) {
    viewModelScope.launch {
        repository.addAttention(param)
            .catch { addAttentionError.value = it.message ?: "网络异常" }
            .collect {
                // Code 200 alone counts as success; any other code reports msg, or 关注失败.
                if (it.code == 200) addAttentionSuccess.value = it.data else addAttentionError.value = it.msg ?: "关注失败"
            }
    }
}
