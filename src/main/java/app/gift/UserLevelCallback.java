/*
 * Kotlin function callback that takes a loaded bitmap and stores it in the SVGA dynamic entity
 * under the "userlevel" key. GiftAnimLoadListener passes it the entity wrapped by the drawable. A
 * null bitmap fails the parameter check.
 */
package app.gift;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.SVGADynamicEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UserLevelCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {

    public final SVGADynamicEntity builder;

    public UserLevelCallback(SVGADynamicEntity k_2Var) {
        super(1);
        this.builder = k_2Var;
    }

    @Override // im.Function1
    public final Unit invoke(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        Intrinsics.checkNotNullParameter(bitmap2, "it");
        this.builder.setDynamicImage(bitmap2, "userlevel");
        return Unit.INSTANCE;
    }
}
