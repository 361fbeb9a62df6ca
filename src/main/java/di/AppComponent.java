package di;

import retrofit2.Retrofit;

/**
 * Entry point of the singleton component that code outside the DI graph looks up with
 * EntryPointAccessors.fromApplication.
 */
public interface AppComponent {
    /**
     * Code outside injection gets the graph's Retrofit through this method instead of building its
     * own.
     */
    Retrofit retrofit();
}
