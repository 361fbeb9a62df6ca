package com.zhihu.matisse;

/** Stand-in for Matisse's selection builder (not served): how many to pick, and the request. */
public final class SelectionCreator {
    private final Matisse matisse;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        this.maxSelectable = maxSelectable;
        return this;
    }

    public void forResult(int requestCode) {
        matisse.start(maxSelectable, requestCode);
    }
}
