/*
 * Fits a video item into a canvas and lists which of its sprites are drawn at a given frame.
 * computeFit takes the canvas size, the item's size in videoItem.d and a scale type, and
 * overwrites the shared transform with offsets and scales. getLayersAt walks videoItem.g and
 * builds one LayerEntry per drawn sprite, reusing entries from entryPool before allocating new
 * ones. recycle hands a list back, and each entry may go back only once, since recycle throws on
 * an entry it already holds.
 */
package app.animation;

import android.graphics.Canvas;
import android.widget.ImageView;

import be.f_2;
import be.g_2;

import de.a_2;
import de.d_2;

import java.util.ArrayList;
import java.util.List;

import jm.Intrinsics;

import rm.j_2;

import yd.h0_2;

public class VideoLayerManager {
    public final h0_2 videoItem;
    /**
     * Output of computeFit: a and b get the X and Y offsets, c and d the X and Y scales, and e is
     * true when the horizontal scale was chosen.
     */
    public final d_2 transform = new d_2();
    /**
     * Used as a stack: recycle pushes spare entries and getLayersAt pops them.
     */
    public final a_2<LayerEntry> entryPool;

    public VideoLayerManager(h0_2 videoItem) {
        Intrinsics.f(videoItem, "videoItem");
        this.videoItem = videoItem;
        // Math.max keeps the argument at least 1 even when videoItem.g is empty.
        this.entryPool = new a_2<>(Math.max(1, videoItem.g.size()));
    }

    public void computeFit(Canvas canvas, int i, ImageView.ScaleType scaleType) {
        Intrinsics.f(canvas, "canvas");
        Intrinsics.f(scaleType, "scaleType");
        float canvasWidth = (float) canvas.getWidth();
        float canvasHeight = (float) canvas.getHeight();
        float videoWidth = (float) this.videoItem.d.a;
        float videoHeight = (float) this.videoItem.d.b;

        // A zero size would make the ratios below infinite or NaN, so the method returns and the
        // transform keeps what the previous call left.
        if (canvasWidth == 0.0f || canvasHeight == 0.0f || videoWidth == 0.0f || videoHeight == 0.0f) {
            return;
        }
        // Start from an untransformed state before applying the scale type
        this.transform.a = 0.0f;
        this.transform.b = 0.0f;
        this.transform.c = 1.0f;
        this.transform.d = 1.0f;
        this.transform.e = false;
        float videoFitOffsetX = 0.0f;
        float videoFitOffsetY = 0.0f;
        // When videoAspectRatio > canvasAspectRatio the video is relatively wider, so scaleX is
        // the smaller scale. Example: canvas 1000x1000 and video 500x250 give aspects 2 and 1,
        // scaleX 2 and scaleY 4.
        float videoAspectRatio = videoWidth / videoHeight;
        float canvasAspectRatio = canvasWidth / canvasHeight;
        float scaleY = canvasHeight / videoHeight;
        float scaleX = canvasWidth / videoWidth;

        switch (scaleType) {
            // No scaling; the video is centred at its own size, and the offsets go negative when
            // it is larger than the canvas.
            case CENTER:
                videoFitOffsetX = (canvasWidth - videoWidth) / 2.0f;
                videoFitOffsetY = (canvasHeight - videoHeight) / 2.0f;
                break;
            // Scales each axis on its own, so the aspect ratio is not kept; e only records which
            // scale is larger.
            case FIT_XY:
                Math.max(scaleX, scaleY);
                this.transform.e = scaleX > scaleY;
                this.transform.c = scaleX;
                this.transform.d = scaleY;
                break;
            // Uniform fit with zero offsets, which pins the video to the top-left corner.
            case FIT_START:
                if (videoAspectRatio > canvasAspectRatio) {
                    this.transform.e = true;
                    this.transform.c = scaleX;
                    this.transform.d = scaleX;
                } else {
                    this.transform.e = false;
                    this.transform.c = scaleY;
                    this.transform.d = scaleY;
                }
                break;
            case FIT_END:
                if (videoAspectRatio > canvasAspectRatio) {
                    this.transform.e = true;
                    this.transform.c = scaleX;
                    this.transform.d = scaleX;
                    // All leftover space goes before the video, pinning it to the bottom, or to
                    // the right in the else branch. Example above: 1000 - 250 * 2 = 500.
                    videoFitOffsetY = canvasHeight - (videoHeight * scaleX);
                } else {
                    this.transform.e = false;
                    this.transform.c = scaleY;
                    this.transform.d = scaleY;
                    videoFitOffsetX = canvasWidth - (videoWidth * scaleY);
                }
                break;
            case CENTER_CROP:
                // Takes the larger scale so the canvas is fully covered, and centres the overflow
                // with a negative offset. Example above: scale 4, offsetX = (1000 - 500 * 4) / 2 =
                // -500.
                if (videoAspectRatio > canvasAspectRatio) {
                    this.transform.e = false;
                    this.transform.c = scaleY;
                    this.transform.d = scaleY;
                    videoFitOffsetX = (canvasWidth - (videoWidth * scaleY)) / 2.0f;
                } else {
                    this.transform.e = true;
                    this.transform.c = scaleX;
                    this.transform.d = scaleX;
                    videoFitOffsetY = (canvasHeight - (videoHeight * scaleX)) / 2.0f;
                }
                break;
            case CENTER_INSIDE:
                // A video strictly smaller than the canvas on both axes is only centred at scale
                // 1; otherwise it is shrunk exactly as in FIT_CENTER.
                if (videoWidth < canvasWidth && videoHeight < canvasHeight) {
                    videoFitOffsetX = (canvasWidth - videoWidth) / 2.0f;
                    videoFitOffsetY = (canvasHeight - videoHeight) / 2.0f;
                    break;
                }
                if (videoAspectRatio > canvasAspectRatio) {
                    this.transform.e = true;
                    this.transform.c = scaleX;
                    this.transform.d = scaleX;
                    videoFitOffsetY = (canvasHeight - (videoHeight * scaleX)) / 2.0f;
                } else {
                    this.transform.e = false;
                    this.transform.c = scaleY;
                    this.transform.d = scaleY;
                    videoFitOffsetX = (canvasWidth - (videoWidth * scaleY)) / 2.0f;
                }
                break;
            case FIT_CENTER:
                // Example above: scale 2, offsetY = (1000 - 250 * 2) / 2 = 250, leaving equal
                // bands above and below.
                if (videoAspectRatio > canvasAspectRatio) {
                    this.transform.e = true;
                    this.transform.c = scaleX;
                    this.transform.d = scaleX;
                    videoFitOffsetY = (canvasHeight - (videoHeight * scaleX)) / 2.0f;
                } else {
                    this.transform.e = false;
                    this.transform.c = scaleY;
                    this.transform.d = scaleY;
                    videoFitOffsetX = (canvasWidth - (videoWidth * scaleY)) / 2.0f;
                }
                break;
            // Any other scale type, such as MATRIX, gets scaleX and no offset.
            default:
                this.transform.e = true;
                this.transform.c = scaleX;
                this.transform.d = scaleX;
                break;
        }

        this.transform.a = videoFitOffsetX;
        this.transform.b = videoFitOffsetY;
    }

    /**
     * Each entry is compared by identity against the first b slots, and a match throws
     * IllegalStateException. An entry that arrives when every slot is full is not stored.
     */
    public final void recycle(ArrayList<LayerEntry> entries) {
        for (LayerEntry entry : entries) {
            a_2<LayerEntry> pool = this.entryPool;
            int size = pool.b;
            boolean inPool = false;
            int index = 0;
            Object[] objArr;
            // Look for the entry among the pooled items
            while (true) {
                objArr = pool.a;
                if (index >= size) {
                    break;
                }
                if (objArr[index] == entry) {
                    inPool = true;
                    break;
                }
                index++;
            }
            if (inPool) {
                throw new IllegalStateException("Already in the pool!".toString());
            }

            int i = pool.b;
            if (i < objArr.length) {
                objArr[i] = entry;
                pool.b = i + 1;
            }
        }
    }

    /**
     * Keeps the order of videoItem.g. A sprite is skipped when i is outside its frame list c or
     * its name a is null. Otherwise it is kept when j_2.f on its name and ".matte" is true, or
     * when the frame's a is not at most zero, which also lets NaN through.
     */
    public final ArrayList<LayerEntry> getLayersAt(int i) {
        Iterable<f_2> sprites = this.videoItem.g;
        ArrayList<LayerEntry> layers = new ArrayList<>();
        for (f_2 layerItem : sprites) {
            LayerEntry layerEntry = null;
            if (i >= 0 && i < layerItem.c.size() && layerItem.a != null) {
                g_2 frameItem = layerItem.c.get(i);
                boolean shouldDraw = j_2.f(layerItem.a, ".matte", false) || !(frameItem.a <= 0.0d);
                if (shouldDraw) {
                    a_2<LayerEntry> pool = this.entryPool;
                    LayerEntry obj = null;
                    // Pops the entry at index b - 1 and clears that slot, so the pool holds no
                    // reference to an entry in use.
                    if (pool.b > 0) {
                        int i2 = pool.b - 1;
                        Object[] objArr = pool.a;
                        obj = (LayerEntry) objArr[i2];
                        objArr[i2] = null;
                        pool.b = i2;
                    }
                    LayerEntry entry = obj;
                    if (entry == null) {
                        entry = new LayerEntry(0);
                    }
                    // All three fields are overwritten, so a reused entry carries nothing over
                    // from its last frame.
                    entry.id = layerItem.b;
                    entry.name = layerItem.a;
                    entry.frameData = frameItem;
                    layerEntry = entry;
                }
            }
            if (layerEntry != null) {
                layers.add(layerEntry);
            }
        }
        return layers;
    }

    public final class LayerEntry {
        public String id;
        public String name;
        public g_2 frameData;

        public LayerEntry(int i) {
            this.id = null;
            this.name = null;
            this.frameData = null;
        }

        /**
         * Throws a NullPointerException, so entries come only from the int constructor.
         */
        public LayerEntry() {
            throw null;
        }
    }
}
