/*
 * Toggles a gift seat's selection when its avatar row is tapped, then asks the owning
 * UserAvatarAdapter to redraw that row.
 */
package room.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.GiftSeatBean;

public final class GiftSeatClickListener implements View.OnClickListener {
    public final GiftSeatBean item;
    public final BaseViewHolder holder;
    public final UserAvatarAdapter adapter;

    public GiftSeatClickListener(GiftSeatBean item, UserAvatarAdapter adapter, BaseViewHolder holder) {
        super();
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        GiftSeatBean item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        UserAvatarAdapter userAvatarAdapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAvatarAdapter, "this$0");
        BaseViewHolder baseViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        // Flips the flag on the bean itself, so the change lives in the adapter's data and
        // survives rebinding.
        item.setSelected(!item.isSelected());

        // Reads the holder's position at click time rather than at bind time, so the row that
        // redraws is the one currently showing this bean. Its convert then paints the selected or
        // unselected look.
        userAvatarAdapter.notifyItemChanged(baseViewHolder.getAbsoluteAdapterPosition());
    }
}
