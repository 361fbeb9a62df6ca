package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView (the library is not served; it draws on its own
 * thread): keeps the items it is given and reports them to its callback, drawing nothing.
 * prepare() takes the parser's items and reports prepared(); once started, every item kept is
 * measured by the config's cache stuffer and reported shown (danmakuShown) and listed by getCurrentVisibleDanmakus() until release().
 */
public class DanmakuView extends View {
    protected volatile DrawHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private final Danmakus pending = new Danmakus();
    private final Danmakus shown = new Danmakus();
    private boolean started;
    private DanmakuContext config;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        handler = new DrawHandler();
        this.config = config;
        IDanmakus items = parser.getDanmakus();
        if (items != null) {
            for (BaseDanmaku item : items.getCollection()) pending.addItem(item);
        }
        main.post(() -> {
            if (callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return handler != null;
    }

    public void start() {
        if (handler == null) return;
        started = true;
        for (BaseDanmaku item : pending.getCollection()) show(item);
        pending.getCollection().clear();
    }

    public void addDanmaku(BaseDanmaku item) {
        if (started) show(item);
        else pending.addItem(item);
    }

    private void show(BaseDanmaku item) {
        if (config != null && config.cacheStuffer != null) config.cacheStuffer.measure(item, new TextPaint(), false);
        shown.addItem(item);
        if (callback != null) callback.danmakuShown(item);
    }

    public IDanmakus getCurrentVisibleDanmakus() {
        return shown;
    }

    public void release() {
        started = false;
        handler = null;
        pending.getCollection().clear();
        shown.getCollection().clear();
    }
}
