package images;

import android.net.Uri;

/**
 * A picked file of a moment being written: its Uri and path, whether it is a video, its place in
 * the pick, and the address it got once uploaded (empty until then). The grid's trailing "add"
 * entry is a LocalImage too ({@link #isAddButton}).
 */
public final class LocalImage {
    public final Uri uri;
    public final String path;
    public final boolean isVideo;
    public final int index;
    /**
     * Not final: it is set when the upload returns, and it is empty until then.
     */
    public String remoteUrl;
    public final boolean isAddButton;

    public LocalImage(Uri uri, String path, boolean isVideo, int index, String remoteUrl, boolean isAddButton) {
        this.uri = uri;
        this.path = path;
        this.isVideo = isVideo;
        this.index = index;
        this.remoteUrl = remoteUrl;
        this.isAddButton = isAddButton;
    }

    /**
     * A picked file that is not yet uploaded: empty address, and not the add entry.
     */
    public LocalImage(Uri uri, String path, boolean isVideo, int index) {
        this(uri, path, isVideo, index, "", false);
    }
}
