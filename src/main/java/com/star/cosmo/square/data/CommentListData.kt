package com.star.cosmo.square.data

/** A page of a moment's comments, newest first. */
class CommentListData(val commentList: List<Comment>?)
