package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * Singleton-level component. Every inject method is an empty body, so calling one has no effect;
 * only fragmentComponentBuilder and getHiltInternalFactoryFactory build objects.
 */
public final class SingletonComponentImpl extends SingletonComponentBase
{

    /**
     * Self-reference passed on to builders, so they receive the same instance the caller holds.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    public final SingletonModuleImpl singletonModuleImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Both dependencies are stored as given, with no null check; a null shows up later when
     * fragmentComponentBuilder or getHiltInternalFactoryFactory uses it.
     */
    public SingletonComponentImpl(SingletonModuleImpl singletonModuleImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonModuleImpl = singletonModuleImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public void injectWebCallback() {

    }

    @Override
    public void injectGuildEntryPoint() {

    }

    @Override
    public void injectAccountEntryPoint() {

    }

    @Override
    public void injectAccountInjector() {

    }

    @Override
    public void injectAccountCallback() {

    }

    @Override
    public void injectAccountListener() {

    }

    @Override
    public void inject1() {

    }

    @Override
    public void inject() {

    }

    @Override
    public void injectVerifyInjector() {

    }

    @Override
    public void injectGuildListener() {

    }

    @Override
    public void injectBusinessInjector() {

    }

    @Override
    public void injectGuildStateHolder() {

    }

    @Override
    public void injectGuildActionHandler() {

    }

    @Override
    public void injectGuildListCallback() {

    }

    @Override
    public void injectCommonInjector() {

    }

    @Override
    public void injectCommonUiInjector() {

    }

    @Override
    public void injectBaseInjector() {

    }

    @Override
    public void injectLogoffAccount() {

    }

    @Override
    public void injectGuildMemberSearchActivity() {
    }

    @Override
    public void injectMyRelationshipActivity() {
    }

    @Override
    public void injectRelationActivity() {
    }

    @Override
    public void injectRelationshipActivity() {
    }

    @Override
    public void injectVisitorsActivity() {
    }

    @Override
    public void injectFlowRepository() {

    }

    @Override
    public void injectFlowCallback() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void injectRoomCreateEntryPoint() {

    }

    @Override
    public void injectRoomBaseInjector() {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onUploadReady() {

    }

    @Override
    public void injectSeatInjector() {

    }

    @Override
    public void injectRoomEntryPoint() {

    }

    @Override
    public void onRoomRefresh() {

    }

    @Override
    public void injectSearchEntryPoint() {

    }

    @Override
    public void injectSplashInjector() {

    }

    @Override
    public void injectSquareInjector() {

    }

    @Override
    public void injectMainInjector() {

    }

    @Override
    public void injectMainEntryPoint() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void injectUserEntryPoint() {

    }

    @Override
    public void injectUserCallback() {

    }

    @Override
    public void injectUserInjector() {

    }

    @Override
    public void injectMessageInjector() {

    }

    @Override
    public void injectChatInjector() {

    }

    @Override
    public void injectNoticeInjector() {

    }

    @Override
    public void injectInteractionInjector() {

    }

    @Override
    public void injectClickInjector() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void injectGuildInjector() {

    }

    @Override
    public void injectSquareEntryPoint() {

    }

    @Override
    public void injectWalletInjector() {

    }

    @Override
    public void injectWalletEntryPoint() {

    }

    @Override
    public void injectWalletCallback() {

    }

    @Override
    public void injectWebInjector() {

    }

    @Override
    public void injectWebEntryPoint() {

    }

    @Override
    public void injectGuildCallback() {

    }

    @Override
    public void injectRelationshipEntryPoint() {

    }

    @Override
    public void injectPrivacySettingActivity() {

    }

    @Override
    public void onResult() {

    }

    @Override
    public void injectRelationshipCallback() {

    }

    @Override
    public void inject4() {

    }

    /** Injects the set-password activity (app.ui.listeners.HiltInjectListener). */
    @Override
    public void injectMembers() {

    }

    /** Injects the login activity (app.ui.listeners.LoginInjectListener). */
    @Override
    public void onCompleted() {

    }

    @Override
    public void injectChangeMobile() {

    }

    @Override
    public void injectFirstLoginInfoSelectActivity() {

    }

    @Override
    public void injectPersonalHomePageActivity() {

    }

    @Override
    public void injectActivity() {

    }

    /**
     * Each call builds a fresh service builder that shares this component's module and retained
     * component.
     */
    @Override
    public ServiceComponentBuilderImpl fragmentComponentBuilder() {
        return new ServiceComponentBuilderImpl(singletonModuleImpl, activityRetainedComponentImpl, singletonComponentImpl);
    }

    @Override
    public void injectGiftInjector() {

    }

    /**
     * Builds the set of view model class names plus the factory builder that
     * getHiltInternalFactoryFactory returns. The same 34 names are produced on every call.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        String[] viewModelKeys = {
                "com.star.cosmo.base.mvvm.vm.EmptyViewModel",
                "com.star.cosmo.mine.ui.guild.GuildViewModel",
                "com.star.cosmo.home.ui.HomeViewModel",
                "com.cosmo.account.ui.account.LoginViewModel",
                "com.star.cosmo.main.user.MainUserViewModel",
                "com.star.cosmo.main.ui.MainViewModel",
                "com.star.cosmo.room.ui.manager.ManagerSettingViewModel",
                "com.star.cosmo.mine.ui.settings.MineGeneralViewModel",
                "com.star.cosmo.mine.ui.MineViewModel",
                "com.star.cosmo.main.user.MyRelationshipViewModel",
                "com.star.cosmo.message.ui.notice.NoticeMessageViewModel",
                "com.star.cosmo.square.ui.PublishPosterViewModel",
                "com.star.cosmo.room.ui.rank.RankViewModel",
                "com.star.cosmo.mine.ui.relationship.RelationshipViewModel",
                "com.star.cosmo.room.ui.roombase.RoomBaseViewModel",
                "com.star.cosmo.room.ui.roombase.RoomCommonViewModel",
                "com.star.cosmo.room.ui.message.RoomMessageViewModel",
                "com.star.cosmo.room.ui.music.RoomMusicViewModel",
                "com.star.cosmo.room.ui.message.RoomSeatViewModel",
                "com.star.cosmo.search.ui.SearchViewModel", "com.star.cosmo.mine.ui.settings.SettingsViewModel", "com.cosmo.account.ui.verify.SmsViewModel", "com.star.cosmo.splash.ui.SplashViewModel",
                "com.star.cosmo.square.ui.SquareRecommondViewModel",
                "com.star.cosmo.square.ui.SquareViewModel",
                "com.star.cosmo.message.ui.interaction.SystemMessageViewModel",
                "com.star.cosmo.wallet.ui.WalletViewModel",
                "com.star.cosmo.web.ui.WebViewModel"
        };
        // 6 names written directly plus 28 copied from viewModelKeys gives 34, which must equal
        // both the array length and the capacity of the key map.
        Object[] keys = new Object[34];
        keys[0] = "com.star.cosmo.business.ui.BusinessViewModel";
        keys[1] = "com.star.cosmo.square.ui.CommentViewModel";
        keys[2] = "com.star.cosmo.common.ui.CommonViewModel";
        keys[3] = "com.star.cosmo.room.ui.create.CreateRoomViewModel";
        keys[4] = "com.star.cosmo.main.user.DataFragmentViewModel";
        keys[5] = "com.star.cosmo.mine.ui.decoration.DecorationViewModel";
        // Copies all 28 entries of viewModelKeys into slots 6 through 33. Adding a name means
        // raising 28, 34 and the count below together, otherwise arraycopy throws.
        System.arraycopy(viewModelKeys, 0, keys, 6, 28);
        MapBuilder<String, Boolean> keyMap = MapBuilder.newMapBuilder(34);
        for (Object key : keys) {
            keyMap.put((String) key, Boolean.TRUE);
        }
        // Looked up by class and matched by class name, so a listed view model is loaded only when
        // a factory asks for it.
        Map<Class<?>, Boolean> keySet = LazyClassKeyMap.of(keyMap.build());
        ActivityRetainedComponentImpl retainedComponent = this.activityRetainedComponentImpl;
        SingletonModuleImpl module = this.singletonModuleImpl;
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder(module, retainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, factoryBuilder);
    }
}
