/*
 * Glide target that puts the loaded, circle-cropped bitmap into the SVGA dynamic entity under the
 * "avatar" key. The cast works because the request uses asBitmap. A failed load sets no avatar
 * image.
 */
package app.gift;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.SVGADynamicEntity;

public final class AvatarTarget extends com.bumptech.glide.request.target.SimpleTarget {

    public final SVGADynamicEntity builder;

    public AvatarTarget(SVGADynamicEntity k_2Var) {
        this.builder = k_2Var;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        this.builder.setDynamicImage((Bitmap) obj, "avatar");
    }
}
