/*
 * Singleton module that builds the networking stack and one Retrofit service per feature area,
 * each created on first request and then shared. Every object comes from a ProviderSwitch whose id
 * selects the recipe, wrapped in DoubleCheck so the result is built once and reused. Recipes reach
 * one another through this module's provider fields. Requesting the interceptor provider therefore
 * builds, in order of need, a session helper, the common API, Retrofit, and the OkHttp client that
 * Retrofit needs first. The module also injects the application object, exposes Retrofit and the
 * common API, and starts retained-component builders.
 */
package app.di;

import com.star.cosmo.CosmoApplication;

import sharedmodule.SimpleModule;

import minemodule.ProfileModule;

import java.net.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.common.flow.Interceptors;
import app.common.flow.CommonRepository;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * By extending ActivityComponentBase this module also supplies that base's methods, including
 * retainedComponentBuilder and getDisableFragmentGetContextFix.
 */
@SuppressWarnings("ALL")
public final class SingletonModuleImpl extends ActivityComponentBase
{

    /**
     * Self reference handed to each ActivityRetainedComponentBuilderImpl that
     * retainedComponentBuilder creates.
     */
    public final SingletonModuleImpl singletonModuleImpl = this;

    public final network.NetworkModule networkModule;

    public final network.RetrofitModule retrofitModule;

    public final businessmodule.BusinessModule businessModule;

    public final squaremodule.SquareModule squareModule;

    public final roommodule.RoomModule roomModule;

    public final mainmodule.MainModule mainModule;

    public final ProfileModule profileModule;

    public final homemodule.HomeModule homeModule;

    public final accountmodule.AccountModule accountModule;

    public final messagemodule.MessageModule messageModule;

    /**
     * searchModule and webModule share the type SimpleModule, so swapping those two constructor
     * arguments still compiles. Only the parameter order keeps them apart.
     */
    public final SimpleModule searchModule;

    public final splashmodule.SplashModule splashModule;

    public final walletmodule.WalletModule walletModule;

    public final SimpleModule webModule;

    /**
     * Each provider field is set once, in the constructor, to a DoubleCheck-wrapped
     * ProviderSwitch, so its get returns the same instance on every call.
     */
    public Provider<network.InterceptorProvider> interceptorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<commonapi.CommonApiService> commonApiProvider;

    public Provider<businessapi.BusinessApiService> businessApiProvider;

    public Provider<squareapi.SquareApiService> squareApiProvider;
    public Provider<roomapi.RoomApiService> roomApiProvider;
    public Provider<mainapi.MainApiService> mainApiProvider;
    public Provider<mineapi.MineApiService> mineApiProvider;
    public Provider<mineapi.GuildApiService> guildApiProvider;
    public Provider<homeapi.HomeApiService> homeApiProvider;
    public Provider<accountapi.AccountApiService> accountApiProvider;
    public Provider<messageapi.MessageApiService> messageApiProvider;
    public Provider<searchapi.SearchApiService> searchApiProvider;
    public Provider<splashapi.SplashApiService> splashApiProvider;
    public Provider<walletapi.WalletApiService> walletApiProvider;
    public Provider<webapi.WebApiService> webApiProvider;

    /**
     * Parameter order differs from field order, with account first and web last. No module is
     * null-checked; each is stored as given.
     */
    public SingletonModuleImpl(accountmodule.AccountModule accountModule, businessmodule.BusinessModule businessModule, network.RetrofitModule retrofitModule, homemodule.HomeModule homeModule, mainmodule.MainModule mainModule, messagemodule.MessageModule messageModule, ProfileModule profileModule, network.NetworkModule networkModule, roommodule.RoomModule roomModule, SimpleModule searchModule, splashmodule.SplashModule splashModule, squaremodule.SquareModule squareModule, walletmodule.WalletModule walletModule, SimpleModule webModule) {

        this.networkModule = networkModule;
        this.retrofitModule = retrofitModule;

        this.businessModule = businessModule;

        this.squareModule = squareModule;
        this.roomModule = roomModule;
        this.mainModule = mainModule;
        this.profileModule = profileModule;
        this.homeModule = homeModule;
        this.accountModule = accountModule;
        this.messageModule = messageModule;
        this.searchModule = searchModule;
        this.splashModule = splashModule;
        this.walletModule = walletModule;
        this.webModule = webModule;

        // Only wrappers are made here; no recipe runs until a get. For that reason the ids need
        // not follow assignment order, but every field must be set before the first get, because
        // recipes read other fields. Retrofit's recipe, for example, reads okHttpClientProvider.
        interceptorProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 0));

        // Id 2 is the client and id 1 is Retrofit. Swapping these numbers would hand each field
        // the other's object, and the unchecked casts would fail with a ClassCastException only
        // where the result is used.
        okHttpClientProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 2));

        retrofitProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 1));

        // Ids 3 to 16 each name one service interface created from the shared Retrofit.
        commonApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 3));

        businessApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 4));

        squareApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 5));

        roomApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 6));

        mainApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 7));

        mineApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 8));

        guildApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 9));

        homeApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 10));

        accountApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 11));

        messageApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 12));

        searchApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 13));

        splashApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 14));

        walletApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 15));

        webApiProvider = DoubleCheck.provider(new ProviderSwitch<>(this, 16));
    }

    @Override
    public commonapi.CommonApiService commonApiService() {
        // The first call runs the whole chain: the common API needs Retrofit, and Retrofit needs
        // the OkHttp client.
        return commonApiProvider.get();
    }

    @Override
    public void injectCosmoApplication(CosmoApplication cosmoApplication) {
        // Reading interceptorProvider here runs case 0 on first use. That case builds a session
        // helper whose common API pulls in Retrofit and then the client; later injections receive
        // the same InterceptorProvider.
        cosmoApplication.interceptorProvider = interceptorProvider.get();
    }

    /**
     * No binding disables the fragment getContext fix, so the set is empty.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public Retrofit getRetrofit() {
        // Same instance as retrofit(), since both go through retrofitProvider.
        return retrofit();
    }

    @Override
    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilderImpl retainedComponentBuilder() {
        // A new builder on each call, every one wrapping this same module.
        return new ActivityRetainedComponentBuilderImpl(singletonModuleImpl);
    }

    public final CommonRepository createSessionHelper() {
        // Not cached: every call makes a new CommonRepository, though all of them hold the one
        // shared CommonApiService.
        CommonRepository commonRepository = new CommonRepository();
        commonRepository.commonApiService = commonApiProvider.get();
        return commonRepository;
    }

    /**
     * Recipe selector whose id, fixed at construction, picks one of the 17 cases, 0 to 16. get
     * itself builds a fresh object on each call; sharing comes only from the DoubleCheck wrapper.
     */
    public static final class ProviderSwitch<T> implements Provider<T> {

        public final SingletonModuleImpl singletonModuleImpl;
        public final int id;

        public ProviderSwitch(SingletonModuleImpl singletonModuleImpl, int id) {
            this.singletonModuleImpl = singletonModuleImpl;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (id) {
                case 0:
                    // Each call builds a new session helper and a new Interceptors object for the
                    // provider it returns.
                    return (T) new network.InterceptorProvider(singletonModuleImpl.createSessionHelper(), new Interceptors());
                case 1: {
                    // The shared client built by case 2; the first Retrofit build triggers its
                    // creation.
                    OkHttpClient okHttpClient = singletonModuleImpl.okHttpClientProvider.get();
                    // Read once, when Retrofit is first built. A later change to the config value
                    // does not reach the cached Retrofit or any service already made from it. A
                    // non-String value fails this cast.
                    String baseUrl = (String) config.ApiConfig.baseUrl.getValue();
                    // A null base URL throws a NullPointerException carrying this message, before
                    // any parsing.
                    Objects.requireNonNull(baseUrl, "baseUrl == null");
                    // HttpUrl.get throws an IllegalArgumentException for text that is not a valid
                    // http or https URL.
                    HttpUrl httpUrl = HttpUrl.get(baseUrl);
                    List<String> pathSegments = httpUrl.pathSegments();
                    // The last path segment is empty only when the path ends in a slash. A base
                    // ending in "/api/" gives the segments "api" and "" and passes. One ending in
                    // "/api" gives only "api" and is rejected.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                    }
                    // A default Gson with no custom adapters, so the JSON field names must match
                    // the model field names.
                    Gson gson = new Gson();
                    return (T) new Retrofit.Builder()
                            .client(okHttpClient)
                            .baseUrl(httpUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                }
                case 2: {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // BASIC logs the request and response lines only, without headers or bodies.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // Requests never use a proxy.
                    clientBuilder.proxy(Proxy.NO_PROXY);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // 15000 ms is a 15 s connect timeout, and the read timeout below is 20000 ms,
                    // or 20 s. Write and call timeouts keep OkHttp's defaults.
                    clientBuilder.connectTimeout(15000L, unit);
                    clientBuilder.readTimeout(20000L, unit);
                    app.network2.DeviceHeaderInterceptor requestInterceptor = new app.network2.DeviceHeaderInterceptor();
                    // Application interceptors run in the order they are added, so the logging
                    // interceptor sees each request after DeviceHeaderInterceptor has handled it.
                    clientBuilder.addInterceptor(requestInterceptor);
                    clientBuilder.addInterceptor(loggingInterceptor);
                    // Lets OkHttp retry a request after a connection-level failure instead of
                    // failing at once.
                    clientBuilder.retryOnConnectionFailure(true);
                    return (T) clientBuilder.build();
                }
                case 3:
                    // Each service case makes its proxy from the shared Retrofit, so all services
                    // share one base URL, client and Gson converter. Creating a proxy sends no
                    // request.
                    return (T) singletonModuleImpl.retrofitProvider.get().create(commonapi.CommonApiService.class);
                case 4:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(businessapi.BusinessApiService.class);
                case 5:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(squareapi.SquareApiService.class);
                case 6:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(roomapi.RoomApiService.class);
                case 7:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(mainapi.MainApiService.class);
                case 8:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(mineapi.MineApiService.class);
                case 9:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(mineapi.GuildApiService.class);
                case 10:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(homeapi.HomeApiService.class);
                case 11:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(accountapi.AccountApiService.class);
                case 12:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(messageapi.MessageApiService.class);
                case 13:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(searchapi.SearchApiService.class);
                case 14:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(splashapi.SplashApiService.class);
                case 15:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(walletapi.WalletApiService.class);
                case 16:
                    return (T) singletonModuleImpl.retrofitProvider.get().create(webapi.WebApiService.class);
                default:
                    // Any id outside 0 to 16 fails at its first get with an AssertionError that
                    // carries the id.
                    throw new AssertionError(id);
            }
        }
    }
}
