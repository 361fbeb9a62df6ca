/*
 * Renders order history rows with the order info, price in diamonds, creation time and a status
 * badge. Implementing LoadMoreModule gives the adapter BaseQuickAdapter's load-more paging.
 */
package room.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.OrderListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import symeili.top.aowu.R;

public final class OrderListAdapter extends BaseQuickAdapter<OrderListBean.Order, BaseViewHolder> implements LoadMoreModule {

    public OrderListAdapter(ArrayList<OrderListBean.Order> data) {
        super(R.layout.room_item_dialog_order_list, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, OrderListBean.Order item2) {
        ((TextView) holder.getView(R.id.tv_order_info)).setText(item2.getOrder_info());
        ((TextView) holder.getView(R.id.tv_order_price)).setText(item2.getOrder_price() + " 钻石");
        TextView textView = (TextView) holder.getView(R.id.tv_order_time);
        // Creation time is given in seconds
        long create_time = item2.getCreate_time() * 1000;
        // The formatter uses the device's default locale and time zone, so the same order can read
        // differently on different phones.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(create_time));
        textView.setText(format);
        // Status 1 gets the purple "dispatching" badge. Any other value, including unknown codes,
        // gets the faded "completed" badge.
        if (item2.getStatus() == 1) {
            ((TextView) holder.getView(R.id.tv_order_status)).setBackgroundResource(R.drawable.common_shape_corners_4_ff9364ff);
            ((TextView) holder.getView(R.id.tv_order_status)).setTextColor(Color.parseColor("#FF9364FF"));
            ((TextView) holder.getView(R.id.tv_order_status)).setText("派单中>");
            // Returns early so the completed styling below does not overwrite the dispatching
            // look.
            return;
        }
        ((TextView) holder.getView(R.id.tv_order_status)).setBackgroundResource(R.drawable.common_shape_corners_4_26ffffff);
        ((TextView) holder.getView(R.id.tv_order_status)).setTextColor(Color.parseColor("#26FFFFFF"));
        ((TextView) holder.getView(R.id.tv_order_status)).setText("已完结✔");
    }
}
