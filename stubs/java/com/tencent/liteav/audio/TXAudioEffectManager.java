package com.tencent.liteav.audio;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the audio effect manager of Tencent's native TRTC SDK (see TRTCVoiceRoom), which
 * mixes music into the room's audio: it keeps which music plays at which volume; no audio is
 * decoded or played, so no playback events come.
 */
public class TXAudioEffectManager {
    private final Map<Integer, AudioMusicParam> playing = new HashMap<>();
    private final Map<Integer, Integer> playoutVolumes = new HashMap<>();
    private final Map<Integer, Integer> publishVolumes = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();

    public static class AudioMusicParam {
        public int id;
        public String path;
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        playing.put(param.id, param);
        return true;
    }

    public void stopPlayMusic(int id) {
        playing.remove(id);
    }

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        observers.put(id, observer);
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        playoutVolumes.put(id, volume);
    }

    public void setMusicPublishVolume(int id, int volume) {
        publishVolumes.put(id, volume);
    }

    /** The length of the music file; the stand-in decodes none, so 0. */
    public long getMusicDurationInMS(String path) {
        return 0;
    }
}
