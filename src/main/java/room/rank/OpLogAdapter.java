/*
 * Shows a paged list of operation-log strings, each rendered as HTML-formatted text in a single
 * text view.
 */
package room.rank;

import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import com.chad.library.adapter.base.module.LoadMoreModule;

import symeili.top.aowu.R;

public final class OpLogAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements LoadMoreModule {

    /**
     * The list of strings is held by the base adapter.
     */
    public OpLogAdapter(FragmentActivity activity, ArrayList<String> data) {
        super(R.layout.room_item_op_log, data);
    }


    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        String item = (String) o;
        TextView tv_log = holder.getView(R.id.tv_log);
        // Each entry is parsed as HTML, so tags in the string style the text and literal angle
        // brackets must be escaped to appear.
        tv_log.setText(Html.fromHtml(item));
    }
}
