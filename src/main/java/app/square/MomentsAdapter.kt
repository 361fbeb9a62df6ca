package app.square

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.loadImage
import com.star.cosmo.square.data.MomentsDetails
import symeili.top.aowu.R

/**
 * Rows of a moments list: the author (and a follow button), the text, likes (liked or not) and
 * comments; on a personal page the author is the page's user.
 */
class MomentsAdapter : BaseQuickAdapter<MomentsDetails, BaseViewHolder>(R.layout.square_item_moment), LoadMoreModule {
    /**
     * When true, every row hides both the username and the follow button.
     */
    @JvmField
    var isPersonalPage = false

    override fun convert(holder: BaseViewHolder, item: MomentsDetails) {
        // A missing nickname or text shows as empty rather than as "null".
        holder.setText(R.id.username, item.simpleUserInfo?.userNickname ?: "")
        holder.setGone(R.id.username, isPersonalPage)
        holder.setText(R.id.content, item.textContent ?: "")
        // The counts are shown as plain numbers, so 1200 shows as "1200".
        holder.setText(R.id.tvLike, item.thumbsupCount.toString())
        holder.setText(R.id.tvComment, item.commentCount.toString())
        // The first picture; the viewer opens on it (MomentsItemClickListener).
        holder.setGone(R.id.ivImage, item.imageUrls.isNullOrEmpty())
        // Only imageUrls[0] is loaded. The isNullOrEmpty check guards that index.
        if (!item.imageUrls.isNullOrEmpty()) holder.getView<ImageView>(R.id.ivImage).loadImage(item.imageUrls[0])
        holder.getView<android.view.View>(R.id.likePanel).isSelected = item.isAlreadyLike
        // No follow button on one's own moment, nor once the author is followed (as on the moment's page).
        holder.setGone(R.id.tvFollowState, isPersonalPage || item.isMine || item.isAlreadyFollow)
    }
}
