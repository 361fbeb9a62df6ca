package sh

import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.bean.GiftSeatBean

/** Event: the gift panel sends [count] of the gift box [boxId] to [users]; the box opening takes it from here. */
data class GiftSendEvent(
    val boxId: Int,
    val count: Int,
    val users: List<GiftSeatBean>,
    val box: GiftListBean.Box,
)
