/*
 * Holds a MineApiService that must be assigned to mApi before getApi is called; otherwise getApi
 * throws the Kotlin uninitialized-property exception.
 */
package app.ui.click;

import mineapi.MineApiService;
import kotlin.jvm.internal.Intrinsics;
import app.base.BaseViewModel;

public final class ApiViewModel extends BaseViewModel {
    public MineApiService mApi;

    public final MineApiService getApi() {
        MineApiService userApi = this.mApi;
        if (userApi != null) {
            return userApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mApi");
        throw null;
    }
}
