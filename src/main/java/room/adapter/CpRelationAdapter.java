/*
 * Binds couple-relation config entries to a list and shows only each entry's name in tv_name of
 * room_item_relation. It sets no click handling on the rows.
 */
package room.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.CpConfBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

public final class CpRelationAdapter extends BaseQuickAdapter<CpConfBean.CpConfBeanItem, BaseViewHolder> {

    public CpRelationAdapter(ArrayList<CpConfBean.CpConfBeanItem> data) {
        super(R.layout.room_item_relation, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, CpConfBean.CpConfBeanItem item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(item.getName());
    }
}
