package square;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.square.ui.PublishPosterActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import images.LocalImage;

/**
 * A tap on a picked entry of the moment being written: the "add" entry opens the picker for up to
 * nine pictures (the result comes to the screen's onActivityResult).
 */
public final class SeatResultClickListener implements OnItemChildClickListener {
    /** The picker's request code. */
    public static final int PICK_MEDIA = 1;
    public static final int MAX_IMAGES = 9;
    public final PublishPosterActivity activity;

    public SeatResultClickListener(PublishPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes the adapter holds LocalImage items; taps on any other entry do nothing.
        LocalImage image = (LocalImage) adapter.getItem(position);
        if (image.isAddButton) {
            // Images only, at most MAX_IMAGES per pick; entries already chosen are not subtracted
            // from the limit.
            Matisse.from(activity).choose(MimeType.ofImage()).maxSelectable(MAX_IMAGES).forResult(PICK_MEDIA);
        }
    }
}
