package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

/** Stand-in for iielse imageviewer's Transformer: the screen's view an item opens from (by its id). */
public interface Transformer {
    ImageView getView(long key);
}
