package com.star.cosmo.square.data

/** A page of moment [momentsId]'s comments. */
data class CommentListParam(val momentsId: Int, val page: Int, val pageSize: Int)
