package com.github.iielse.imageviewer.core;

import java.util.List;

/** Stand-in for iielse imageviewer's SimpleDataProvider: a fixed list, opened at the item clicked. */
public class SimpleDataProvider implements DataProvider {
    private final Photo clicked;
    private final List<? extends Photo> list;

    public SimpleDataProvider(Photo clicked, List<? extends Photo> list) {
        this.clicked = clicked;
        this.list = list;
    }

    public Photo getClicked() {
        return clicked;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Photo> loadInitial() {
        return (List<Photo>) list;
    }
}
