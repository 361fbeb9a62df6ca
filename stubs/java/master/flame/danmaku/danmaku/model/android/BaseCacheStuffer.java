package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Stand-in for DanmakuFlameMaster's BaseCacheStuffer: measures an item (its drawn size). */
public abstract class BaseCacheStuffer {
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    /** The library's hook around an item's cache; the app hands none. */
    public abstract static class Proxy {
    }
}
