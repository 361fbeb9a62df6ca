/*
 * Kept as one static instance: invoke casts its argument to String, hands it to Intrinsics.f and
 * returns Unit.a; non-String input throws ClassCastException.
 */
package app.room.listener;

import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

/**
 * 校验字符串参数非空
 */
public final class ValidatedStringLambda extends Lambda implements Function1 {
    public static final ValidatedStringLambda instance = new ValidatedStringLambda();

    public ValidatedStringLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.f((String) p1, "");
        return Unit.a;
    }
}
