package app.di;

import retrofit2.Retrofit;

/**
 * Entry point to the shared Retrofit for code outside the DI graph (app.network2.ApiClient), looked
 * up with EntryPointAccessors.fromApplication.
 */
public interface RetrofitProvider {
    /**
     * Returns the Retrofit bound in the application component.
     */
    Retrofit getRetrofit();
}
