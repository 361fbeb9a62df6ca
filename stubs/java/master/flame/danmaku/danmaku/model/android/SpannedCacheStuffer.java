package master.flame.danmaku.danmaku.model.android;

/** Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (styled text), measured as plain text. */
public class SpannedCacheStuffer extends SimpleTextCacheStuffer {
}
