package itemclick;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** A row tap that does nothing: the album grid acts on its cells' own buttons. */
public final class NoOpItemClickListener implements OnItemClickListener {
    /**
     * Left empty: only the cells' own buttons act.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
