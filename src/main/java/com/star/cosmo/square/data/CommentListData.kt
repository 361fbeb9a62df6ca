package com.star.cosmo.square.data

/** A page of a moment's comments; no caller reads its fields yet. */
class CommentListData
