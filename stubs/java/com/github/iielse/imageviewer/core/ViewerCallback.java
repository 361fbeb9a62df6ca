package com.github.iielse.imageviewer.core;

/** Stand-in for iielse imageviewer's ViewerCallback: told which item the viewer shows. */
public interface ViewerCallback {
    default void onPageSelected(int position) {
    }
}
