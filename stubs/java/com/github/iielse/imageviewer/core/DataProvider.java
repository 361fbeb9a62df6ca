package com.github.iielse.imageviewer.core;

import java.util.List;

/** Stand-in for iielse imageviewer's DataProvider: the items the viewer pages through. */
public interface DataProvider {
    List<Photo> loadInitial();
}
