/*
 * Single shared callback that the crash handler passes to exitRoom. It logs the string result of
 * leaving the room at info level and returns Unit.
 */
package app.lifecycle;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CrashLogAction extends Lambda<Unit> implements Function1<String, Unit> {

    public static final CrashLogAction INSTANCE = new CrashLogAction();

    public CrashLogAction() {
        super(1);
    }

    @Override // im.Function1
    public final Unit invoke(String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(str2, "it");
        LogUtils.i("uncaughtException exit ", str2);
        return Unit.INSTANCE;
    }
}
