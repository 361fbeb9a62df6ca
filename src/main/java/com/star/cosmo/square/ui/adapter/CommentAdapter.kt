package com.star.cosmo.square.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.timestampToTime
import com.star.cosmo.square.data.Comment
import symeili.top.aowu.R

/** A moment's comments: who, what and when; on one's own moment ([isMine]) each can be deleted. */
class CommentAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.square_item_comment) {
    var isMine = false

    override fun convert(holder: BaseViewHolder, item: Comment) {
        holder.setText(R.id.tvCommentName, item.userNickname ?: "")
        holder.setText(R.id.tvCommentContent, item.content ?: "")
        // createTime is in seconds.
        holder.setText(R.id.tvCommentTime, item.createTime.timestampToTime())
        // The delete mark shows on every comment or on none, by isMine, so set it before binding.
        holder.setGone(R.id.tvCommentDelete, !isMine)
    }
}
