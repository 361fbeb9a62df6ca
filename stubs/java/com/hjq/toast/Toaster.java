package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/**
 * Stand-in for the Toaster library (com.hjq.toast, not served): shows each text as a plain
 * Android short toast. Only the members the app calls.
 */
public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
