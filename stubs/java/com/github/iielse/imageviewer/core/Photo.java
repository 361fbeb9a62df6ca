package com.github.iielse.imageviewer.core;

/** Stand-in for iielse imageviewer's Photo (the library is not served): one item of the viewer. */
public interface Photo {
    long id();

    int itemType();
}
