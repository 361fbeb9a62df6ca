// Stand-in for Matisse (not served): the picker screen. Lists the device's images of the chosen
// types from MediaStore, newest first, in a grid; a tap selects or unselects one (up to
// maxSelectable); "确定" returns the selection (Uris and file paths). Its views are made in code.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<Integer> selected = new ArrayList<>();
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionSpec spec = SelectionSpec.getInstance();
        loadImages(spec);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public Object getItem(int position) {
                return uris.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MatisseActivity.this);
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A pick shows only as a colour; countable is ignored, where Matisse numbers the
                // picks.
                image.setBackgroundColor(selected.contains(position) ? Color.parseColor("#3F51B5") : Color.LTGRAY);
                image.setPadding(6, 6, 6, 6);
                // With no engine, each cell decodes the full image; Matisse always has an engine,
                // Glide unless one is set.
                if (spec.imageEngine != null) {
                    spec.imageEngine.loadThumbnail(MatisseActivity.this, 240, null, image, uris.get(position));
                } else {
                    image.setImageURI(uris.get(position));
                }
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (selected.contains(position)) {
                selected.remove(Integer.valueOf(position));
            } else if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
                return;
            } else {
                selected.add(position);
            }
            adapter.notifyDataSetChanged();
            updateApply();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        apply = new Button(this);
        apply.setOnClickListener(v -> finishWithSelection());
        updateApply();
        root.addView(apply);
        setContentView(root);
    }

    private void updateApply() {
        apply.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
        apply.setEnabled(!selected.isEmpty());
    }

    private void loadImages(SelectionSpec spec) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String mime = cursor.getString(2);
                if (spec.mimeTypeSet != null && !accepts(spec, mime)) continue;
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        }
    }

    private static boolean accepts(SelectionSpec spec, String mime) {
        for (MimeType type : spec.mimeTypeSet) {
            if (type.getMimeTypeName().equals(mime)) return true;
        }
        return false;
    }

    private void finishWithSelection() {
        ArrayList<Uri> pickedUris = new ArrayList<>();
        ArrayList<String> pickedPaths = new ArrayList<>();
        for (int position : selected) {
            pickedUris.add(uris.get(position));
            pickedPaths.add(paths.get(position));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, pickedUris);
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, pickedPaths);
        // Always false: this stub has no original-size switch, whatever originalEnable set.
        data.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
        setResult(RESULT_OK, data);
        finish();
    }
}
