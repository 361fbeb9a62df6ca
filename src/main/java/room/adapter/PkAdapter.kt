package room.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.star.cosmo.room.view.avatar.AvatarLiveView
import symeili.top.aowu.R

/** The PK room's seat grid, as far as its halo post (LoadSvgaRunnable) reads it: a seat's holder and its avatar. */
class PkAdapter {
    class PkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * img_head must be an AvatarLiveView in the layout, or this cast throws.
         */
        val avatar: AvatarLiveView = itemView.findViewById(R.id.img_head)
    }
}
