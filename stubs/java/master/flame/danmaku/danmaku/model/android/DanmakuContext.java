package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/** Stand-in for DanmakuFlameMaster's DanmakuContext: the settings of a view, and its item factory. */
public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    /** Measures (and on a phone draws) the items; null: the library's plain text. */
    public BaseCacheStuffer cacheStuffer;

    /**
     * The proxy is ignored here; the library keeps it.
     */
    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        return this;
    }

    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
