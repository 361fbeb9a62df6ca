package app.ui.click;

import api.service.UserApi;
import kotlin.jvm.internal.Intrinsics;
import app.base.BaseViewModel;

/**
 * The API must be assigned before getApi is called, or it throws an uninitialized-property error.
 */
public final class ApiViewModel extends BaseViewModel {
    public UserApi mApi;

    public final UserApi getApi() {
        UserApi userApi = this.mApi;
        if (userApi != null) {
            return userApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mApi");
        throw null;
    }
}
