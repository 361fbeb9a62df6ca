package click;

import android.view.View;

import com.star.cosmo.room.bean.RoomSettingBean;

import room.adapter.LiveCategoryAdapter;

/**
 * Row taps of several adapters (R8 merged them), one kind each. Kind 1: a category chip of the
 * create-room page is picked; it alone is marked, and the adapter's listener is told.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public ItemClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            LiveCategoryAdapter adapter = (LiveCategoryAdapter) owner;
            RoomSettingBean.RoomSetting.Category picked = (RoomSettingBean.RoomSetting.Category) item;
            for (RoomSettingBean.RoomSetting.Category category : adapter.getData()) {
                // Compared by identity, so only the tapped instance is marked, even if another
                // equals it.
                category.setSelect(category == picked);
            }
            adapter.notifyDataSetChanged();
            // Called after the redraw; a null listener throws here, after the marks have changed.
            adapter.listener.onCategorySelected(picked);
            return;
        }
        // Any kind but 1 throws IllegalStateException.
        throw new IllegalStateException("kind " + kind + " has no adapter in the build yet");
    }
}
