package app.ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.mine.bean.GiftListBean;
import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;

/**
 * Reacts only to clicks on the buy panel of a gift row.
 */
public final class GiftItemClickListener implements OnItemChildClickListener {
    public final GiftFragment owner;

    public GiftItemClickListener(GiftFragment giftFragment) {
        owner = giftFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        GiftFragment.Companion companion = GiftFragment.Companion;
        GiftFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.buyPanel) {
            // The position indexes the fragment's list, so list and adapter must stay in the same
            // order.
            Object item = fragment.list.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "list[position]");
            GiftListBean.Gift bean = (GiftListBean.Gift) item;
        }
    }
}
