/*
 * Reads what an Activity shows by walking its decor view depth-first and collecting the text of
 * every visible, non-empty TextView. save draws the same decor view into a bitmap and writes it
 * next to those texts. chooseSheetOption lays out the latest dialog's list so that a row's title
 * can be clicked.
 */
package testing;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import symeili.top.aowu.R;

/** What a screen shows: its visible texts, and a PNG of it under target/screens; a tap on a list sheet's row. */
public final class Screen {
    private Screen() {
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree, so its children
        // are never visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Subclasses such as Button and EditText count too, and texts come out parent before
        // children, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Taps the title of row POSITION in the list sheet shown last (its rows in R.id.recyclerView). */
    public static void chooseSheetOption(int position) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recyclerView);
        // Under Robolectric the list has no size until it is measured and laid out. Without this
        // no holder exists, and findViewHolderForAdapterPosition gives null, as it also does for a
        // row outside the 1000-pixel square.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title).performClick();
    }

    /** Writes NAME.png and NAME.txt (one visible text a line) under target/screens. */
    public static File save(Activity activity, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, name + ".txt").toPath(), String.join("\n", texts(activity)).getBytes(StandardCharsets.UTF_8));
        return png;
    }
}
