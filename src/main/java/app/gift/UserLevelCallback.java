package app.gift;

import android.graphics.Bitmap;

import jm.Intrinsics;
import jm.Lambda;

import im.Function1;

import vl.Unit;

/**
 * Puts the user level badge into the "userlevel" slot of the animation.
 */
public final class UserLevelCallback extends Lambda implements Function1<Bitmap, Unit> {

    public final yd.k_2 builder;

    public UserLevelCallback(yd.k_2 k_2Var) {
        super(1);
        this.builder = k_2Var;
    }

    @Override // im.Function1
    public final Unit invoke(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        Intrinsics.f(bitmap2, "it");
        this.builder.a(bitmap2, "userlevel");
        return Unit.a;
    }
}
