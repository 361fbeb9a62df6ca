package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's BaseDanmaku: one item of a danmaku view, its text and look. */
public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    public final int type;
    public CharSequence text;
    public int textColor;
    public float textSize;
    public int padding;
    /** Its drawn size, as the cache stuffer measures it (-1 until measured). */
    public float paintWidth = -1;
    public float paintHeight = -1;
    /** When it is shown, on the view's clock (milliseconds). */
    public long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }
}
