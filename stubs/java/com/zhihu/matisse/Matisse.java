package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Stand-in for Matisse (the image picker, not served): starts the picker screen
 * ({@link MatisseActivity}) for a result from a fragment.
 */
public final class Matisse {
    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    void start(int maxSelectable, int requestCode) {
        Activity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, MatisseActivity.class).putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        fragment.startActivityForResult(intent, requestCode);
    }
}
