package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for Matisse's picker screen (not served): lists the pictures of the app's Pictures
 * folder (getExternalFilesDir(DIRECTORY_PICTURES)), newest first, one a row; a tap answers
 * RESULT_OK with the picture's path and uri, as Matisse's extras carry them.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    /** The pictures listed, in row order. */
    public final ArrayList<File> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            pictures.addAll(Arrays.asList(files));
        }
        for (File file : pictures) {
            TextView row = new TextView(this);
            row.setText(file.getName());
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> pick(file));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private void pick(File file) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris));
        finish();
    }
}
