package childclick;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.mine.bean.ImageUrlEntity;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import symeili.top.aowu.R;

/**
 * The album grid's buttons: the add-more cell opens the picker for the free slots (request 18);
 * a photo's delete takes it out and saves the album, with the add-more cell back at the end.
 */
public final class ItemChildClickListener implements OnItemChildClickListener {
    public final EditPersonalProfileActivity activity;

    public ItemChildClickListener(EditPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes activity.images, so the adapter must show that same list.
        ImageUrlEntity item = activity.images.get(position);
        // Id -1 marks the add-more cell: its image opens the picker and it has no delete.
        if (view.getId() == R.id.image && item.getId() == -1) {
            activity.pickImages(18);
        } else if (view.getId() == R.id.delete && item.getId() != -1) {
            activity.images.remove(position);
            ImageUrlEntity last = activity.images.isEmpty() ? null : activity.images.get(activity.images.size() - 1);
            // Keeps one add-more cell last: it is added when the list is empty or ends in a photo.
            if (last == null || last.getId() != -1) {
                activity.images.add(new ImageUrlEntity(-1, Uri.EMPTY, ""));
            }
            adapter.notifyDataSetChanged();
            // Saved after the removal, so the upload sees the album without that photo.
            activity.uploadAlbum();
        }
    }
}
