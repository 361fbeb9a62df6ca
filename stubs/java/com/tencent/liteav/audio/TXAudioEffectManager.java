package com.tencent.liteav.audio;

import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the audio effect manager of Tencent's native TRTC SDK (see TRTCVoiceRoom), which
 * mixes music into the room's audio: it keeps which music plays at which volume. No sound is made;
 * a started track reports its start, then its progress each second and its completion over the
 * track's length, which the stand-in reads from the file's WAV header (other files: length 0).
 * Events come on the main thread, as the SDK's do.
 */
public class TXAudioEffectManager {
    private static final long TICK_MS = 1000;
    private final Map<Integer, AudioMusicParam> playing = new HashMap<>();
    private final Map<Integer, Integer> playoutVolumes = new HashMap<>();
    private final Map<Integer, Integer> publishVolumes = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    /** Per playing track: its position and length in ms, and whether it is paused. */
    private final Map<Integer, long[]> positions = new HashMap<>();
    private final Map<Integer, Boolean> paused = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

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

    /**
     * Always returns true and reports onStart with error 0, even for a path that cannot be opened;
     * the SDK reports such a file through onStart with a nonzero error code.
     */
    public synchronized boolean startPlayMusic(AudioMusicParam param) {
        playing.put(param.id, param);
        long[] position = {0, getMusicDurationInMS(param.path)};
        positions.put(param.id, position);
        paused.put(param.id, false);
        main.post(() -> {
            TXMusicPlayObserver observer = observer(param.id, position);
            if (observer != null) observer.onStart(param.id, 0);
            tick(param.id, position);
        });
        return true;
    }

    private synchronized TXMusicPlayObserver observer(int id, long[] position) {
        return positions.get(id) == position ? observers.get(id) : null;
    }

    private void tick(int id, long[] position) {
        main.postDelayed(() -> {
            if (positions.get(id) != position) return;
            if (Boolean.TRUE.equals(paused.get(id))) return;
            position[0] = Math.min(position[0] + TICK_MS, position[1]);
            TXMusicPlayObserver observer = observer(id, position);
            if (observer != null) observer.onPlayProgress(id, position[0], position[1]);
            if (position[0] >= position[1]) {
                synchronized (this) {
                    playing.remove(id);
                    positions.remove(id);
                }
                if (observer != null) observer.onComplete(id, 0);
            } else {
                tick(id, position);
            }
        }, TICK_MS);
    }

    public synchronized void stopPlayMusic(int id) {
        playing.remove(id);
        positions.remove(id);
        paused.remove(id);
    }

    public synchronized void pausePlayMusic(int id) {
        if (positions.containsKey(id)) paused.put(id, true);
    }

    public synchronized void resumePlayMusic(int id) {
        long[] position = positions.get(id);
        if (position != null && Boolean.TRUE.equals(paused.get(id))) {
            paused.put(id, false);
            tick(id, position);
        }
    }

    /** The music playing under this id, or null. */
    public synchronized AudioMusicParam playing(int id) {
        return playing.get(id);
    }

    /** Whether the music under this id is paused. */
    public synchronized boolean isPaused(int id) {
        return Boolean.TRUE.equals(paused.get(id));
    }

    public synchronized void setMusicObserver(int id, TXMusicPlayObserver observer) {
        observers.put(id, observer);
    }

    public synchronized void setMusicPlayoutVolume(int id, int volume) {
        playoutVolumes.put(id, volume);
    }

    public synchronized void setMusicPublishVolume(int id, int volume) {
        publishVolumes.put(id, volume);
    }

    /** The volume the music under this id is sent to the room with (-1: none set). */
    public synchronized int publishVolume(int id) {
        return publishVolumes.getOrDefault(id, -1);
    }

    /** The length of a WAV music file (a local path or an http address) from its header; 0 for others. */
    public long getMusicDurationInMS(String path) {
        if (path == null) return 0;
        try (InputStream raw = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
             DataInputStream in = new DataInputStream(raw)) {
            // Only the fixed 44-byte WAV header is read, so any other format gives 0 here; the SDK
            // reads the length of compressed music files too.
            byte[] header = new byte[44];
            in.readFully(header);
            if (header[0] != 'R' || header[1] != 'I' || header[8] != 'W') return 0;
            long byteRate = le(header, 28);
            long dataSize = le(header, 40);
            return byteRate == 0 ? 0 : dataSize * 1000 / byteRate;
        } catch (IOException e) {
            return 0;
        }
    }

    private static long le(byte[] b, int at) {
        return (b[at] & 0xffL) | (b[at + 1] & 0xffL) << 8 | (b[at + 2] & 0xffL) << 16 | (b[at + 3] & 0xffL) << 24;
    }
}
