/*
 * Kotlin lazy initializer whose invoke opens the MMKV store with ID "mmkv.config";
 * DeviceHeaderInterceptor holds it as a lazy value.
 */
package app.network2;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MmkvConfigProvider extends Lambda implements Function0 {
    public static final MmkvConfigProvider INSTANCE = new MmkvConfigProvider();

    public MmkvConfigProvider() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID("mmkv.config");
    }
}
