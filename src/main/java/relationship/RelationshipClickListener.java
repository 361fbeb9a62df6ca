package relationship;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.square.ui.PublishPosterActivity;

import square.SeatResultClickListener;

/** A picked entry's tap (R8 merged these listeners into one class; kind 2: the publishing grid's, as SeatResultClickListener). */
public final class RelationshipClickListener implements OnItemChildClickListener {
    public final Object owner;
    public final int kind;

    public RelationshipClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only kind 2 does anything; a tap with any other kind is dropped.
        if (kind == 2) {
            // owner must be a PublishPosterActivity here, or the cast throws. A new listener is
            // made for each tap.
            new SeatResultClickListener((PublishPosterActivity) owner).onItemChildClick(adapter, view, position);
        }
    }
}
