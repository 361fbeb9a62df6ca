/*
 * Shows the room's background music library as a list fed page by page from MusicPlayerManager,
 * and lets the user search it, play tracks and set the volume. setupView makes the view model the
 * player's listener. Each page that arrives in currentMusic is merged into the local library and
 * published as musicList. That list is shown unless a search is typed, in which case searchResults
 * drive the list. A new page is asked for on scrolling to the bottom with an empty search box, and
 * pull-to-refresh clears the library first. The track name, play state and progress text follow
 * the view model's statusText, duration and position.
 */
package com.star.cosmo.room.ui.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.gift.MusicPlayerManager;
import app.room.binding.ActivityMusicRoomBinding;
import app.room.dialog.ViewClickListener;
import app.settings.PrivacyClickListener;
import app.room.music.HiltMusicRoomBase;
import app.room.music.MusicPlayPauseListener;
import app.room.music.MusicProgressUpdater;
import app.room.music.MusicRefreshListener;
import app.room.music.MusicSearchWatcher;
import app.room.music.MusicVolumeSeekListener;
import app.room.music.UploadMusicClickListener;
import kotlin.Unit;
import symeili.top.aowu.R;

/**
 * The room's background music: the library from the server page by page (MusicPlayerManager),
 * a search over it, play and pause, the progress of the playing track and the volume it is sent
 * to the room with; "upload" opens the upload screen.
 */
public final class MusicRoomActivity extends HiltMusicRoomBase<ActivityMusicRoomBinding, RoomMusicViewModel> {
    public static final int INITIAL_PAGE = 0;

    /** Set by the first volume change, which is the player's own volume being shown. */
    public boolean hasInitialized;
    /**
     * Created on the first call of getViewModel and reused after that.
     */
    private RoomMusicViewModel viewModel;
    private final MusicAdapter adapter = new MusicAdapter();
    /**
     * Created in setupView; the statusText observer calls it, so it must exist before any status
     * arrives.
     */
    private MusicProgressUpdater progressUpdater;
    /** The library as paged in so far. */
    private final List<MusicBean.Music> library = new ArrayList<>();

    public RoomMusicViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RoomMusicViewModel.class);
        }
        return viewModel;
    }

    @NonNull
    @Override
    public ActivityMusicRoomBinding inflateBinding() {
        return ActivityMusicRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupView(@NonNull ActivityMusicRoomBinding binding) {
        // The player reports to the view model, whose LiveData the observers in observeData read.
        MusicPlayerManager manager = MusicPlayerManager.Companion.getInstance();
        manager.setListener(getViewModel());
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMusic.setAdapter(adapter);
        binding.rvMusic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A next page is asked for only when scrolling down (dy > 0), the list cannot
                // scroll further down, and no search is typed, so search results are not extended
                // with pages.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && binding.etSearch.length() == 0) {
                    manager.loadMusicPage(false);
                }
            }
        });
        MusicRefreshListener refreshListener = new MusicRefreshListener();
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Cleared first so that the reloaded pages are not skipped by the containsAll check in
            // the page observer.
            library.clear();
            refreshListener.onRefresh();
        });
        binding.etSearch.addTextChangedListener(new MusicSearchWatcher(this));
        binding.playButton.setOnClickListener(new MusicPlayPauseListener(0));
        binding.volumeSeekBar.setOnSeekBarChangeListener(new MusicVolumeSeekListener(this));
        binding.tvVolume.setOnClickListener(new ViewClickListener(binding, 1));
        binding.flRoot.setOnClickListener(new PrivacyClickListener(binding, 1));
        binding.tvUpload.setOnClickListener(new UploadMusicClickListener());
        progressUpdater = new MusicProgressUpdater(this);
        // Makes the controls match the player's current state when the screen opens; the first two
        // arguments are opposite flags of isPlaying.
        progressUpdater.invoke(!manager.isPlaying, manager.isPlaying, manager.getPlaybackPosition(), manager.volume);
        // currentIndex may be negative or past the end of the list, so the name is set only for a
        // valid index.
        if (manager.currentIndex >= 0 && manager.currentIndex < manager.getMusicList().size()) {
            binding.tvMusicName.setText(manager.getMusicList().get(manager.currentIndex).getMusic_name());
        }
    }

    @Override
    public void observeData() {
        RoomMusicViewModel model = getViewModel();
        // A page of the library arrived.
        model.currentMusic.observe(this, page -> {
            getBinding().refreshLayout.setRefreshing(false);
            // A page whose tracks are all in the library already is not added again, so a repeated
            // page does not double the list; a page that is only partly new is appended whole.
            if (!library.containsAll(page.getList())) library.addAll(page.getList());
            // A fresh copy is published each time, so the adapter never holds the library list
            // itself.
            model.musicList.setValue(new ArrayList<>(library));
        });
        model.musicList.observe(this, list -> {
            // While a search is typed, library changes do not replace the search results.
            if (getBinding().etSearch.length() == 0) adapter.submit(list);
        });
        model.searchResults.observe(this, list -> {
            // An empty search box shows the full library again instead of the results.
            adapter.submit(getBinding().etSearch.length() == 0 ? model.musicList.getValue() : list);
        });
        model.statusText.observe(this, status -> {
            MusicPlayerManager manager = MusicPlayerManager.Companion.getInstance();
            // Only the status "onStart" counts as playing; any other status shows the player as
            // paused.
            boolean playing = "onStart".equals(status);
            progressUpdater.invoke(!playing, playing, manager.getPlaybackPosition(), manager.volume);
            int index = manager.currentIndex;
            if (index >= 0 && index < manager.getMusicList().size()) {
                getBinding().tvMusicName.setText(manager.getMusicList().get(index).getMusic_name());
            }
        });
        // The playing track's position (duration) over its length (position).
        model.duration.observe(this, this::showProgress);
        // Both observers pass the duration value, so a change to either one redraws the same
        // elapsed-over-length text.
        model.position.observe(this, length -> showProgress(model.duration.getValue()));
    }

    private void showProgress(Long at) {
        // A missing value prints as 00:00.
        Long length = getViewModel().position.getValue();
        getBinding().tvProgress.setText(getString(R.string.room_music_progress,
                clock(at != null ? at : 0), clock(length != null ? length : 0)));
    }

    private static String clock(long ms) {
        // Example: 125000 ms is 125 s, which gives "02:05". Minutes do not roll over into hours,
        // so 3700000 ms gives "61:40".
        long s = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void loadData() {
        MusicPlayerManager manager = MusicPlayerManager.Companion.getInstance();
        // When reopened, the player's already loaded list is reused; only an empty player is asked
        // to load, with the flag true where scrolling passes false.
        if (manager.getMusicList().isEmpty()) {
            manager.loadMusicPage(true);
        } else {
            library.addAll(manager.getMusicList());
            getViewModel().musicList.setValue(new ArrayList<>(library));
        }
    }

    /** Plays a track of the library. */
    void play(MusicBean.Music music) {
        MusicPlayerManager manager = MusicPlayerManager.Companion.getInstance();
        // The index is looked up in the player's list, not the adapter's, so a track the player
        // does not hold (index -1) is ignored.
        int index = manager.getMusicList().indexOf(music);
        if (index < 0) return;
        getBinding().tvMusicName.setText(music.getMusic_name());
        // The status callback ignores its value.
        manager.playMusic(index, status -> Unit.INSTANCE);
    }

    /** The shown tracks: name and singer; a tap plays one. */
    final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * submit replaces this reference; a null list becomes an empty one.
         */
        private List<MusicBean.Music> items = new ArrayList<>();

        void submit(List<MusicBean.Music> list) {
            items = list != null ? list : new ArrayList<>();
            notifyDataSetChanged();
        }

        List<MusicBean.Music> items() {
            return items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_item_music, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MusicBean.Music music = items.get(position);
            ((TextView) holder.itemView).setText(music.getMusic_name() + " - " + music.getMusic_singer());
            // The listener captures this row's track, and each rebind sets a new one.
            holder.itemView.setOnClickListener(v -> play(music));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
