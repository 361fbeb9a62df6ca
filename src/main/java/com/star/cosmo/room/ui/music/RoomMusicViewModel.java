package com.star.cosmo.room.ui.music;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.room.bean.MusicBean;

import app.room.music.MusicRoomContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.gift.MusicCallback;

import app.base.BaseViewModel;

/**
 * Turns music player callbacks into LiveData for the UI. The playlist, current track, position and
 * duration are posted to their own fields, and start and pause post fixed status strings.
 * postValue lets the callbacks arrive on any thread, and observers get the value on the main
 * thread.
 */
public final class RoomMusicViewModel extends BaseViewModel implements MusicCallback {
    public final MutableLiveData<MusicBean> currentMusic = new MutableLiveData<>();

    public final MutableLiveData<List<MusicBean.Music>> musicList = new MutableLiveData<>();
    public final MutableLiveData<List<MusicBean.Music>> searchResults = new MutableLiveData<>();
    public final MutableLiveData<Long> duration = new MutableLiveData<>();

    public final MutableLiveData<Long> position = new MutableLiveData<>();

    public final MutableLiveData<String> statusText = new MutableLiveData<>();

    public RoomMusicViewModel(MusicRoomContext musicRoomContext) {
    }

    @Override
    public final void onPlaylistUpdate(ArrayList arrayList) {
        MutableLiveData<List<MusicBean.Music>> liveData = this.musicList;
        // A null playlist throws NullPointerException here, so observers never receive null from
        // this path.
        Intrinsics.checkNotNull(arrayList);
        liveData.postValue(arrayList);
    }

    @Override
    public final void onMusicChanged(MusicBean music) {
        this.currentMusic.postValue(music);
    }

    @Override
    public final void onProgress(Long progress) {
        // A null progress throws NullPointerException when unboxed; otherwise it is boxed again
        // for postValue.
        long value = progress;
        this.position.postValue(value);
    }

    @Override
    public final void onDuration(Long totalSeconds) {
        // Unboxed the same way as progress, so a null duration also throws.
        long value = totalSeconds;
        this.duration.postValue(value);
    }

    @Override
    public final void onStart() {
        // statusText carries only the literal strings "onStart" and "onPause".
        this.statusText.postValue("onStart");
    }

    @Override
    public final void onComplete() {
    
    }

    @Override
    public final void onPause() {
        this.statusText.postValue("onPause");
    }
}
