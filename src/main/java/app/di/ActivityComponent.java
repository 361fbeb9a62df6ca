package app.di;

import commonapi.CommonApiService;

/**
 * Entry points of the application-wide component: the shared Retrofit (di.AppComponent, looked up
 * with EntryPointAccessors.fromApplication) and the common API service.
 */
public interface ActivityComponent extends di.AppComponent, RetrofitProvider {

    /**
     * Lets code outside injection get the common service from the component.
     */
    CommonApiService commonApiService();
}
