/*
 * Binds each album cell to an ImageUrlEntity. A cell with id -1 shows the add label and hides
 * delete, and every other cell shows its photo and its delete button. Coil loads the uploaded URL,
 * or the local path while the URL is still empty.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.ImageUrlEntity;

import coil.Coil;
import coil.request.ImageRequest;
import symeili.top.aowu.R;

/**
 * The profile album's grid: each photo with its delete button; the placeholder (id -1) is the
 * add-more cell. A photo still uploading shows its picked file.
 */
public final class ProfileImageAdapter extends BaseQuickAdapter<ImageUrlEntity, BaseViewHolder> {

    public ProfileImageAdapter() {
        super(R.layout.mine_item_profile_image);
        // Taps on the image and on the delete button reach the child-click listener, which tells
        // the add cell apart by position or by item.
        addChildClickViewIds(R.id.image, R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageUrlEntity item) {
        ImageView image = holder.getView(R.id.image);
        TextView add = holder.getView(R.id.add);
        boolean placeholder = item.getId() == -1;
        add.setVisibility(placeholder ? View.VISIBLE : View.GONE);
        holder.getView(R.id.delete).setVisibility(placeholder ? View.GONE : View.VISIBLE);
        // The placeholder cell requests null data, so no photo is loaded into it.
        Object data = placeholder ? null : (item.getUrl().length() > 0 ? item.getUrl() : item.getPath());
        // A request is enqueued on every bind, so a recycled cell gets its new item's picture.
        Coil.imageLoader(image.getContext()).enqueue(new ImageRequest.Builder(image.getContext()).data(data).target(image).build());
    }
}
