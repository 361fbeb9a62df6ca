package room.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.CpConfBean;

import java.util.ArrayList;

import symeili.top.aowu.R;

/**
 * Shows only the name of each relation option; the row has no click handling here.
 */
public final class CpRelationAdapter extends g6.j_2 {

    public CpRelationAdapter(ArrayList data) {
        super(R.layout.room_item_relation, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object cpConfBeanItem) {
        CpConfBean.CpConfBeanItem item = (CpConfBean.CpConfBeanItem) cpConfBeanItem;
        jm.k_2.f(baseViewHolder, "holder");
        jm.k_2.f(item, "item");
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(item.getName());
    }
}
