/*
 * Shows room categories as chips, drawing the selected one with a distinct background. Each row's
 * tap goes to an ItemClickListener built with this adapter and the row's category.
 */
package room.adapter;

import android.widget.TextView;

import click.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.RoomSettingBean;

import room.create.CategorySelectListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

public final class LiveCategoryAdapter extends BaseQuickAdapter<RoomSettingBean.RoomSetting.Category, BaseViewHolder> {
    /**
     * Typed as CategoryListener but filled from a CategorySelectListener, so that class must
     * implement this interface for the assignment to compile.
     */
    public final CategoryListener listener;

    public interface CategoryListener {
        void onCategorySelected(RoomSettingBean.RoomSetting.Category category);
    }

    public LiveCategoryAdapter(ArrayList<RoomSettingBean.RoomSetting.Category> data, CategorySelectListener selectListener) {
        super(R.layout.room_item_live_category, data);
        listener = selectListener;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, RoomSettingBean.RoomSetting.Category category) {
        RoomSettingBean.RoomSetting.Category item = category;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Both branches set the background because recycled rows would otherwise keep the previous
        // category's look.
        if (item.isSelect()) {
            ((TextView) baseViewHolder.getView(R.id.tv_text)).setBackgroundResource(R.drawable.room_shape_live_corner_12_d6f75c_bg);
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_text)).setBackgroundResource(R.drawable.room_shape_corner_12_20ffffff);
        }
        ((TextView) baseViewHolder.getView(R.id.tv_text)).setText(item.getName());
        // A new ItemClickListener with action 1 and this item is attached on every bind, replacing
        // the one left from the row's last item.
        baseViewHolder.itemView.setOnClickListener(new ItemClickListener(this, 1, item));
    }
}
