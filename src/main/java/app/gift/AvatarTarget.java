package app.gift;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Puts the loaded avatar bitmap into the "avatar" slot of the animation.
 */
public final class AvatarTarget extends b6.i_2 {

    public final yd.k_2 builder;

    public AvatarTarget(yd.k_2 k_2Var) {
        this.builder = k_2Var;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, c6.b_2 transition) {
        this.builder.a((Bitmap) obj, "avatar");
    }
}
