/*
 * Handles clicks on child views of a gift list item, acting only when the clicked child is the buy
 * panel; it then reads the gift at the clicked position from the fragment's gift list.
 */
package app.ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.room.bean.GiftListBean;
import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;

public final class GiftItemClickListener implements OnItemChildClickListener {
    public final DecorationGiftFragment owner;

    public GiftItemClickListener(DecorationGiftFragment giftFragment) {
        owner = giftFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        DecorationGiftFragment.Companion companion = DecorationGiftFragment.Companion;
        DecorationGiftFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.buyPanel) {
            // get throws IndexOutOfBoundsException for a position outside the list, and the null
            // check throws if that entry is null.
            Object item = fragment.getGifts().get(i);
            Intrinsics.checkNotNullExpressionValue(item, "list[position]");
            GiftListBean.Gift bean = (GiftListBean.Gift) item;
        }
    }
}
