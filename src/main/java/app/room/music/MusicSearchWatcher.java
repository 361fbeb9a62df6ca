/*
 * Filters the view model's music list on each text edit and posts the matches as search results;
 * the before-change and on-change hooks are empty.
 */
package app.room.music;

import android.text.Editable;
import android.text.TextWatcher;

import com.star.cosmo.room.bean.MusicBean;
import com.star.cosmo.room.ui.music.MusicRoomActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class MusicSearchWatcher implements TextWatcher {
    public final MusicRoomActivity activity;

    public MusicSearchWatcher(MusicRoomActivity musicRoomActivity) {
        this.activity = musicRoomActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        List<MusicBean.Music> allMusic = this.activity.getViewModel().musicList.getValue();
        ArrayList arrayList = new ArrayList();
        // When no list is loaded, nothing is posted and earlier results stay.
        if (allMusic != null) {
            for (MusicBean.Music music : allMusic) {
                // Matching is a case-sensitive substring test on the name or the singer. An empty
                // query matches every entry, so clearing the box posts the full list.
                if (StringsKt.contains(music.getMusic_name(), String.valueOf(editable), false) || StringsKt.contains(music.getMusic_singer(), String.valueOf(editable), false)) {
                    arrayList.add(music);
                }
            }
            this.activity.getViewModel().searchResults.postValue(arrayList);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }
}
