package room.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import app.room.dialog.UserScoreDialog
import coil.load
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem
import com.star.cosmo.room.bean.SeatBean
import helper.SeatHelper
import pe.ViewUtils

/** A tap on a paipai seat: the grid's seat callback, with the position the row was bound at. */
class PaipaiSeatClickListener(val position: Int, val seat: SeatBean, val adapter: PaipaiSeatAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every tap logs its position and the whole seat as JSON, at error level.
        LogUtils.e("onItemClick", position, seat.toJson())
        // With no onSeatClick set, the tap does nothing. The position is the one given at
        // construction and is not looked up again.
        adapter.onSeatClick?.invoke(seat, position)
    }
}

/** The charm tag of a paipai seat: the contributions to its user (UserScoreDialog). */
class PaipaiSeatResultClickListener(val seat: SeatBean, val adapter: PaipaiSeatAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        val userId = seat.userId
        // A seat with no user has no scores to show.
        if (SeatHelper.isEmpty(userId)) return
        // toInt() throws on a non-numeric user id.
        UserScoreDialog(seat.userName, userId!!.toInt()).show(adapter.activity.supportFragmentManager, "userScore")
    }
}

/** A decoration the paipai seat's user wears: the frame (goods type 1) over the avatar. */
class PaipaiMallAddListener(val holder: PaipaiSeatAdapter.PaipaiSeatViewHolder) : (DecorationBeanItem) -> Unit {
    override fun invoke(item: DecorationBeanItem) {
        // Paipai seats wear only frames. Type 5 and every other type are ignored.
        if (item.goods_type != 1) return
        val url = item.animation_path ?: ""
        Handler(Looper.getMainLooper()).post {
            val avatar = holder.avatar
            // Rebinding with the same URL skips reloading the image.
            if (avatar.frameUrl != url) {
                avatar.frameUrl = url
                avatar.ivFrame.load(url)
            }
            // The frame is shown on every call, even with the same URL, because a remove may have
            // hidden it.
            ViewUtils.setVisible(avatar.ivFrame, true)
        }
    }
}

/** A goods type the paipai seat's user wears none of: no frame (goods type 1). */
class PaipaiMallRemoveListener(val holder: PaipaiSeatAdapter.PaipaiSeatViewHolder) : (Int) -> Unit {
    override fun invoke(goodsType: Int) {
        // Only the frame is undone. Other goods types leave the seat as it is.
        if (goodsType != 1) return
        Handler(Looper.getMainLooper()).post {
            holder.avatar.frameUrl = ""
            ViewUtils.setVisible(holder.avatar.ivFrame, false)
        }
    }
}
