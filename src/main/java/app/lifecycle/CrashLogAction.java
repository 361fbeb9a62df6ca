package app.lifecycle;

import jm.Intrinsics;
import jm.Lambda;

import im.Function1;

import vl.Unit;

/**
 * Logs the message passed back when the room is exited after a crash.
 */
public final class CrashLogAction extends Lambda implements Function1<String, Unit> {

    public static final CrashLogAction INSTANCE = new CrashLogAction();

    public CrashLogAction() {
        super(1);
    }

    @Override // im.Function1
    public final Unit invoke(String str) {
        String str2 = str;
        Intrinsics.f(str2, "it");
        com.blankj.utilcode.util.c_2.e("uncaughtException exit ", str2);
        return Unit.a;
    }
}
