/*
 * Holds a single SingletonModuleImpl, built from the feature, network and shared modules, and
 * returns it as the generated component for lookups. onCreate injects this application through
 * that component before BaseApplication's own startup runs. createProxies supplies the two app
 * proxies the base class drives.
 */
package com.star.cosmo;

import java.util.Arrays;
import java.util.List;

import accountmodule.AccountModule;
import app.di.SingletonModuleImpl;
import app.lifecycle.AppModule;
import app.proxy.CommonApplicationProxy;
import appinit.AppProxy;
import base.BaseApplication;
import businessmodule.BusinessModule;
import dagger.hilt.internal.GeneratedComponentManager;
import homemodule.HomeModule;
import mainmodule.MainModule;
import messagemodule.MessageModule;
import minemodule.ProfileModule;
import network.InterceptorProvider;
import network.NetworkModule;
import network.RetrofitModule;
import roommodule.RoomModule;
import sharedmodule.SimpleModule;
import splashmodule.SplashModule;
import squaremodule.SquareModule;
import walletmodule.WalletModule;

/**
 * The Application: builds the app's DI graph, which EntryPointAccessors and the screens look up
 * through {@link #generatedComponent()}, and drives the app proxies through its life.
 */
public class CosmoApplication extends BaseApplication implements GeneratedComponentManager<Object> {

    public InterceptorProvider interceptorProvider;

    /**
     * Built during construction of the application object, so it exists before onCreate or any
     * lookup through generatedComponent.
     */
    private final SingletonModuleImpl component = new SingletonModuleImpl(new AccountModule(), new BusinessModule(),
            new RetrofitModule(), new HomeModule(), new MainModule(), new MessageModule(), new ProfileModule(),
            new NetworkModule(), new RoomModule(), new SimpleModule(), new SplashModule(), new SquareModule(),
            new WalletModule(), new SimpleModule());

    @Override
    protected List<AppProxy> createProxies() {
        // Arrays.asList returns a fixed-size list: it can be read in order, CommonApplicationProxy
        // first, but nothing can be added or removed.
        return Arrays.asList(new CommonApplicationProxy(), new AppModule());
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so whatever the component injects is in place
        // before the base class starts up.
        component.injectCosmoApplication(this);
        super.onCreate();
    }

    @Override
    public Object generatedComponent() {
        // Returns the same instance on every call.
        return component;
    }
}
