package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

/** Stand-in for iielse imageviewer's ImageLoader: puts an item's picture into a view. */
public interface ImageLoader {
    void load(ImageView view, Photo data);
}
