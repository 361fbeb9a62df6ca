/*
 * A plain holder for the music upload screen. The caller supplies the root and its three views,
 * and getRoot returns that root. Unlike the bindings that inflate their own layout, it has no
 * inflate method and finds no views itself.
 */
package rh;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.TitleBarView;

/** Binding of R.layout.room_activity_music_update: the title, the upload address and its copy button. */
public final class ActivityUploadMusicBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView copyText;
    public final TextView searchText;

    public ActivityUploadMusicBinding(LinearLayout rootView, TitleBarView titleBarView, TextView copyText, TextView searchText) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.copyText = copyText;
        this.searchText = searchText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
