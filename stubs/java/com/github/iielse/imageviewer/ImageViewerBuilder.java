package com.github.iielse.imageviewer;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.github.iielse.imageviewer.core.DataProvider;
import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.SimpleDataProvider;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.core.ViewerCallback;

import java.util.List;

/**
 * Stand-in for iielse imageviewer's ImageViewerBuilder (the library is not served): show() opens a
 * full-screen dialog with the item clicked (the first of a plain provider's list), its picture put
 * in by the loader, and tells the callback which item it shows; a tap closes it. No paging or
 * open/close animation from the transformer's view.
 */
public class ImageViewerBuilder {
    private final FragmentActivity context;
    private final ImageLoader imageLoader;
    private final DataProvider dataProvider;
    private final Transformer transformer;
    private ViewerCallback viewerCallback;
    private Dialog dialog;

    public ImageViewerBuilder(FragmentActivity context, ImageLoader imageLoader, DataProvider dataProvider, Transformer transformer) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.dataProvider = dataProvider;
        this.transformer = transformer;
    }

    public ImageViewerBuilder setViewerCallback(ViewerCallback callback) {
        this.viewerCallback = callback;
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        List<Photo> items = dataProvider.loadInitial();
        if (items == null || items.isEmpty()) return;
        Photo shown = dataProvider instanceof SimpleDataProvider ? ((SimpleDataProvider) dataProvider).getClicked() : items.get(0);
        int position = Math.max(0, items.indexOf(shown));
        ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageLoader.load(view, items.get(position));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        if (viewerCallback != null) viewerCallback.onPageSelected(position);
    }
}
