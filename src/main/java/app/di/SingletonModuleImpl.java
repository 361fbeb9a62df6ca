package app.di;

import androidx.lifecycle.k1_2;

import com.star.cosmo.CosmoApplication;

import sharedmodule.SimpleModule;

import fo.a0_2;
import fo.w_2;

import hc.r0_2;
import hc.y_2;

import minemodule.ProfileModule;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.common.flow.Interceptors;
import app.common.flow.CommonRepository;

import xo.e0_2;
import xo.i0_2;
import xo.z_2;

/**
 * Root module holding the feature modules and the lazily created network providers. Each provider
 * hands out one cached instance per module.
 */
@SuppressWarnings("ALL")
public final class SingletonModuleImpl extends ActivityComponentBase
{

    public final SingletonModuleImpl singletonModuleImpl = this;

    public final network.NetworkModule networkModule;

    public final network.RetrofitModule retrofitModule;

    public final k1_2 businessModule;

    public final squaremodule.SquareModule squareModule;

    public final roommodule.RoomModule roomModule;

    public final mainmodule.MainModule mainModule;

    public final ProfileModule profileModule;

    public final homemodule.HomeModule homeModule;

    public final accountmodule.AccountModule accountModule;

    public final messagemodule.MessageModule messageModule;

    public final SimpleModule searchModule;

    public final splashmodule.SplashModule splashModule;

    public final walletmodule.WalletModule walletModule;

    public final SimpleModule webModule;

    public ul.a_2<network.InterceptorProvider> interceptorProvider;
    public ul.a_2<a0_2> okHttpClientProvider;
    public ul.a_2<i0_2> retrofitProvider;
    public ul.a_2<commonapi.CommonApiService> commonApiProvider;

    public ul.a_2<businessapi.BusinessApiService> businessApiProvider;

    public ul.a_2<squareapi.SquareApiService> squareApiProvider;
    public ul.a_2<roomapi.RoomApiService> roomApiProvider;
    public ul.a_2<mainapi.MainApiService> mainApiProvider;
    public ul.a_2<mineapi.MineApiService> mineApiProvider;
    public ul.a_2<mineapi.GuildApiService> guildApiProvider;
    public ul.a_2<homeapi.HomeApiService> homeApiProvider;
    public ul.a_2<accountapi.AccountApiService> accountApiProvider;
    public ul.a_2<messageapi.MessageApiService> messageApiProvider;
    public ul.a_2<searchapi.SearchApiService> searchApiProvider;
    public ul.a_2<splashapi.SplashApiService> splashApiProvider;
    public ul.a_2<walletapi.WalletApiService> walletApiProvider;
    public ul.a_2<webapi.WebApiService> webApiProvider;

    public SingletonModuleImpl(accountmodule.AccountModule accountModule, k1_2 businessModule, network.RetrofitModule retrofitModule, homemodule.HomeModule homeModule, mainmodule.MainModule mainModule, messagemodule.MessageModule messageModule, ProfileModule profileModule, network.NetworkModule networkModule, roommodule.RoomModule roomModule, SimpleModule searchModule, splashmodule.SplashModule splashModule, squaremodule.SquareModule squareModule, walletmodule.WalletModule walletModule, SimpleModule webModule) {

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

        // The ids must match the cases in ProviderSwitch.get: 0 is the interceptor, 1 is Retrofit
        // and 2 is OkHttp. Reordering these lines is harmless, because each value is only built on
        // its first get.
        interceptorProvider = uk.a_2.a(new ProviderSwitch<>(this, 0));

        okHttpClientProvider = uk.a_2.a(new ProviderSwitch<>(this, 2));

        // The Retrofit provider reads okHttpClientProvider at first get, so both providers must be
        // assigned before anything is resolved.
        retrofitProvider = uk.a_2.a(new ProviderSwitch<>(this, 1));

        commonApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 3));

        businessApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 4));

        squareApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 5));

        roomApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 6));

        mainApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 7));

        mineApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 8));

        guildApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 9));

        homeApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 10));

        accountApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 11));

        messageApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 12));

        searchApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 13));

        splashApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 14));

        walletApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 15));

        webApiProvider = uk.a_2.a(new ProviderSwitch<>(this, 16));
    }

    @Override
    public commonapi.CommonApiService commonApiService() {
        return commonApiProvider.get();
    }

    /**
     * Gives the application the shared interceptor provider, which is created on first call.
     */
    @Override
    public void injectCosmoApplication(CosmoApplication cosmoApplication) {
        cosmoApplication.interceptorProvider = interceptorProvider.get();
    }

    /**
     * Touching y_2.d first loads that class before the shared r0_2.k instance is returned.
     */
    @Override
    public final r0_2 c() {
        int ignored = y_2.d;
        return r0_2.k;
    }

    @Override
    public i0_2 retrofit() {
        return retrofitProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilderImpl e() {
        return new ActivityRetainedComponentBuilderImpl(singletonModuleImpl);
    }

    /**
     * Builds a new repository on each call, but always with the single cached common API service.
     */
    public final CommonRepository createSessionHelper() {
        CommonRepository commonRepository = new CommonRepository();
        commonRepository.commonApiService = commonApiProvider.get();
        return commonRepository;
    }

    /**
     * One provider class serves every binding, choosing what to build by id. An id with no case
     * throws AssertionError when get is called.
     */
    public static final class ProviderSwitch<T> implements ul.a_2<T> {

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
                    return (T) new network.InterceptorProvider(singletonModuleImpl.createSessionHelper(), new Interceptors());
                case 1: {
                    a0_2 okHttpClient = singletonModuleImpl.okHttpClientProvider.get();
                    e0_2 platform = e0_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    String baseUrl = (String) config.ApiConfig.baseUrl.getValue();
                    // A missing base URL fails here with a clear message, rather than later inside
                    // the URL builder.
                    Objects.requireNonNull(baseUrl, "baseUrl == null");
                    w_2.a_2 urlBuilder = new w_2.a_2();
                    urlBuilder.g(null, baseUrl);
                    w_2 httpUrl = urlBuilder.c();
                    List<String> pathSegments = httpUrl.f;
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                    }
                    kc.i_2 gson = new kc.i_2();
                    converterFactories.add(new zo.a_2(gson));
                    callAdapterFactories.add(new yo.h_2());
                    Executor callbackExecutor = platform.a();
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    xo.m_2 defaultCallAdapterFactory = new xo.m_2(callbackExecutor);
                    // Adds one more adapter and one more converter when the platform flag is set;
                    // otherwise only the defaults are used.
                    int extraFactoryCount = platform.a ? 1 : 0;
                    adapterFactories.addAll(extraFactoryCount != 0 ? Arrays.asList(new xo.c_2.a_2[]{xo.h_2.a, defaultCallAdapterFactory})
                            : Collections.singletonList(defaultCallAdapterFactory));
                    // Capacity is user converters, plus one built-in converter first, plus the
                    // optional extra one; for example 1 + 1 + 1 = 3.
                    ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + extraFactoryCount);
                    allConverterFactories.add(new xo.a_2());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(extraFactoryCount != 0 ? Collections.singletonList(z_2.a) : Collections.emptyList());
                    return (T) new i0_2(okHttpClient, httpUrl, Collections.unmodifiableList(allConverterFactories),
                            Collections.unmodifiableList(adapterFactories));
                }
                case 2: {
                    ro.b_2 loggingInterceptor = new ro.b_2(0);
                    // Sets the logging interceptor's level field to 1.
                    loggingInterceptor.b = 1;
                    a0_2.a_2 clientBuilder = new a0_2.a_2();
                    Proxy proxy = Proxy.NO_PROXY;
                    // The old proxy value is checked before it is replaced with NO_PROXY, so
                    // requests never use a proxy.
                    jm.k_2.a(proxy, clientBuilder.l);
                    clientBuilder.l = proxy;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Timeouts of 15000 ms and 20000 ms are converted to the builder's internal
                    // values by go.c_2.b.
                    clientBuilder.v = go.c_2.b(15000L, unit);
                    clientBuilder.w = go.c_2.b(20000L, unit);
                    commonapi.RequestInterceptor requestInterceptor = new commonapi.RequestInterceptor();
                    // The request interceptor is added before the logger, so the logger runs after
                    // it and records its changes.
                    clientBuilder.c.add(requestInterceptor);
                    clientBuilder.c.add(loggingInterceptor);
                    clientBuilder.f = true;
                    return (T) new a0_2(clientBuilder);
                }
                // Each API service is created from the single shared Retrofit instance, so all
                // services share one client and base URL.
                case 3:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(commonapi.CommonApiService.class);
                case 4:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(businessapi.BusinessApiService.class);
                case 5:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(squareapi.SquareApiService.class);
                case 6:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(roomapi.RoomApiService.class);
                case 7:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(mainapi.MainApiService.class);
                case 8:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(mineapi.MineApiService.class);
                case 9:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(mineapi.GuildApiService.class);
                case 10:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(homeapi.HomeApiService.class);
                case 11:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(accountapi.AccountApiService.class);
                case 12:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(messageapi.MessageApiService.class);
                case 13:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(searchapi.SearchApiService.class);
                case 14:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(splashapi.SplashApiService.class);
                case 15:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(walletapi.WalletApiService.class);
                case 16:
                    return (T) singletonModuleImpl.retrofitProvider.get().b(webapi.WebApiService.class);
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
