/*
 * Shows a list of stickers as image cells on one background colour and reports a tapped sticker
 * through the onClick function. setList swaps the contents and redraws the grid.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.star.cosmo.common.bean.Stickers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import symeili.top.aowu.R;

/** The sticker picker's grid: each sticker's picture on the picker's colour; a tap picks it. */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Stickers.Sticker> stickers;
    /**
     * A colour resource id, resolved with ContextCompat on every bind.
     */
    private final int colorRes;
    private final Function1<Stickers.Sticker, ?> onClick;

    public StickerAdapter(Context context, List<Stickers.Sticker> stickers, int colorRes, Function1<Stickers.Sticker, ?> onClick) {
        this.context = context;
        // A null list becomes an empty one. A given list is kept as is, not copied, so setList
        // also changes that list.
        this.stickers = stickers != null ? stickers : new ArrayList<>();
        this.colorRes = colorRes;
        this.onClick = onClick;
    }

    public void setList(List<Stickers.Sticker> list) {
        // Clearing before adding replaces the contents; a null list leaves the grid empty.
        stickers.clear();
        if (list != null) stickers.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_item_sticker, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Stickers.Sticker sticker = stickers.get(position);
        // The item layout's root must be the ImageView itself.
        ImageView image = (ImageView) holder.itemView;
        image.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        Glide.with(image).load(sticker.getUrl()).into(image);
        // Each bind replaces the listener, so a recycled cell reports the sticker it now shows.
        image.setOnClickListener(v -> onClick.invoke(sticker));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
