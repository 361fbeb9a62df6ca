/*
 * Inflates the room music layout without a parent and holds its views, each found once by id, for
 * the music screen. The layout's root has to be a LinearLayout, because inflate casts to it.
 * getRoot returns it typed as such.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_activity_music, the room's music: search, list, player and the volume panel. */
public final class ActivityMusicRoomBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can reach it either way.
     */
    public final LinearLayout rootView;
    public final EditText etSearch;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvMusic;
    public final TextView tvMusicName;
    public final TextView tvProgress;
    public final ImageView playButton;
    public final SeekBar volumeSeekBar;
    public final TextView tvUpload;
    public final TextView tvVolume;
    /** The volume panel ([flValue], the seek bar) and the frame it shows in. */
    public final FrameLayout flRoot;
    public final FrameLayout flValue;

    private ActivityMusicRoomBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.etSearch = rootView.findViewById(R.id.et_search);
        this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
        this.rvMusic = rootView.findViewById(R.id.rv_music);
        this.tvMusicName = rootView.findViewById(R.id.tv_music_name);
        this.tvProgress = rootView.findViewById(R.id.tv_progress);
        // The field name differs from its id, iv_play, so a search by field name won't find the
        // id.
        this.playButton = rootView.findViewById(R.id.iv_play);
        this.volumeSeekBar = rootView.findViewById(R.id.volume_seek_bar);
        this.tvUpload = rootView.findViewById(R.id.tv_upload);
        this.tvVolume = rootView.findViewById(R.id.tv_volume);
        // flRoot and flValue are looked up in the same root. A missing id leaves that field null.
        this.flRoot = rootView.findViewById(R.id.fl_root);
        this.flValue = rootView.findViewById(R.id.fl_value);
    }

    public static ActivityMusicRoomBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML have no parent to apply them.
        // The caller adds the root itself, for example as content.
        View view = inflater.inflate(R.layout.room_activity_music, null, false);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityMusicRoomBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        // The covariant return gives callers the LinearLayout without a cast.
        return rootView;
    }
}
