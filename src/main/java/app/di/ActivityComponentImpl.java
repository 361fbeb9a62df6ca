/*
 * An activity-level component that answers its many inject, callback and listener contracts with
 * empty bodies and hands view model factory requests to the singleton component it holds. Calling
 * any of the void methods has no effect and reads no state. getHiltInternalFactoryFactory is the
 * one method with a result, and it gets that result from the singleton component on every call.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Being final and non-abstract, this class must override every method that ActivityRetainedBase's
 * interface list declares. Adding or removing an interface there means adding or removing the
 * matching override here, or the class no longer compiles.
 */
public final class ActivityComponentImpl extends ActivityRetainedBase {

    /**
     * Sole field. Its only use is the delegation in getHiltInternalFactoryFactory.
     */
    public final SingletonComponentImpl singletonComponentImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        // Stored without a null check. A null here makes getHiltInternalFactoryFactory throw a
        // NullPointerException when it is first called.
        this.singletonComponentImpl = singletonComponentImpl;
    }

    /**
     * Listener-style methods such as this one ignore the event, so notifying this object changes
     * nothing, however often it is called.
     */
    @Override
    public void onRecordsRefreshed() {

    }

    @Override
    public void injectFragment() {

    }

    @Override
    public void injectDialogFragment() {

    }

    @Override
    public void injectNoticeEntryPoint() {

    }

    @Override
    public void injectWalletUiCallback() {

    }

    @Override
    public void injectRoomMessageCallback() {

    }

    @Override
    public void injectCommonEntryPoint() {

    }

    @Override
    public void injectCommonCallback() {

    }

    @Override
    public void injectCommonUiEntryPoint() {

    }

    @Override
    public void injectCommonUiCallback() {

    }

    @Override
    public void onMessageListReady() {

    }

    @Override
    public void injectHomeInjector() {

    }

    @Override
    public void onScrollToBottom() {

    }

    @Override
    public void injectHomeCallback() {

    }

    @Override
    public void onRoomEvent() {

    }

    @Override
    public void inject2() {

    }

    @Override
    public void injectHomeEntryPoint() {

    }

    @Override
    public void injectHomeListener() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void injectSeatCallback() {

    }

    @Override
    public void injectGiftCallback() {

    }

    @Override
    public void injectUserFragment() {

    }

    @Override
    public void injectDecorationFragment() {
    }

    @Override
    public void injectSeatEntryPoint() {

    }

    @Override
    public void injectSeatListener() {

    }

    @Override
    public void injectSeatDialogInjector() {

    }

    @Override
    public void inject() {

    }

    @Override
    public void injectRoomCallback() {

    }

    @Override
    public void injectRoomNotifier() {

    }

    @Override
    public void injectRoomInjector() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void injectRoomRefreshCallback() {

    }

    @Override
    public void injectRoomReloadCallback() {

    }

    @Override
    public void injectRoomRelease() {

    }

    @Override
    public void injectMineEntryPoint() {

    }

    @Override
    public void injectClickEntryPoint() {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void injectClickListener() {

    }

    @Override
    public void injectRoomMessageInjector() {

    }

    @Override
    public void injectGuildRequestHandler() {

    }

    @Override
    public void injectGuildListListener() {

    }

    @Override
    public void injectGuildRequestRefresher() {

    }

    @Override
    public void injectRelationshipListener() {

    }

    @Override
    public void injectRelationshipListFragment() {

    }

    @Override
    public void injectRelationshipPageInjector() {

    }

    @Override
    public void injectRelationshipPageCallback() {

    }

    @Override
    public void injectRoomCreateListener() {

    }

    @Override
    public void injectRoomCreateInjector() {

    }

    @Override
    public void onRoomRelease() {

    }

    @Override
    public void onRoomRefresh() {

    }

    @Override
    public void injectRoomStateListener() {

    }

    @Override
    public void injectSquareCallback() {

    }

    @Override
    public void injectSquareListener() {

    }

    @Override
    public void injectWalletUiEntryPoint() {

    }

    @Override
    public void injectRoomMessageEntryPoint() {

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns whatever the singleton component builds, so view models requested through this
        // activity component get the singleton's key set and the singleton's retained component,
        // not anything tied to this activity. The singleton builds a fresh factory builder on each
        // call.
        return singletonComponentImpl.getHiltInternalFactoryFactory();
    }
}
