/*
 * Maps each Hilt view model class to a provider that constructs it with its repository or API
 * service, which come from the root module's providers. Every call to getHiltViewModelMap fills a
 * new HashMap, and each provider builds a new view model with a new repository whenever it runs.
 * Two view models therefore share only what the module's providers return. Some repositories take
 * their API through a constructor; the others are built empty and get their API field from the
 * private helpers below before being passed on. No view model takes assisted arguments, so the
 * assisted map is empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

import java.util.Collections;
import java.util.HashMap;

import app.home.ApiHolder;
import bj.SplashRepository;
import com.cosmo.account.data.AccountRepository;
import com.cosmo.account.ui.account.LoginViewModel;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel;
import com.star.cosmo.mine.ui.guild.GuildViewModel;
import com.star.cosmo.main.user.MyRelationshipViewModel;
import app.couple.repo.MainRepository;
import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.home.ui.HomeViewModel;
import com.star.cosmo.main.ui.MainViewModel;
import com.star.cosmo.business.ui.BusinessViewModel;
import com.star.cosmo.mine.ui.MineViewModel;
import data.MineRepository;
import com.star.cosmo.search.ui.SearchViewModel;
import com.star.cosmo.wallet.ui.WalletViewModel;
import com.star.cosmo.message.data.bean.MessageRepository;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.message.ui.notice.NoticeMessageViewModel;
import com.star.cosmo.splash.ui.SplashViewModel;
import flow.LocalCommonRepository;
import search.SearchRepository;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component of one view model, built by ViewModelFactoryBuilder: it binds each view model that
 * Hilt's factory builds to its constructor.
 */
public final class ViewModelComponentImpl extends FragmentComponentBase implements ViewModelComponent {

    /**
     * Source of every API service and of the session helper used below. Because the map's values
     * are lambdas, a provider's get() runs only when a view model is made, not when the map is
     * filled.
     */
    public final SingletonModuleImpl singletonModuleImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final SavedStateHandle savedStateHandle;

    public final ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentImpl(SingletonModuleImpl singletonModuleImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singletonModuleImpl = singletonModuleImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are view model classes; a second put for the same class would replace the first.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(SplashViewModel.class, () -> new SplashViewModel(new SplashRepository(singletonModuleImpl.splashApiProvider.get())));
        // LoginViewModel and SmsViewModel each get their own AccountRepository, both over the
        // account API from the module.
        map.put(LoginViewModel.class, () -> new LoginViewModel(new AccountRepository(singletonModuleImpl.accountApiProvider.get())));
        map.put(SmsViewModel.class, () -> new SmsViewModel(new AccountRepository(singletonModuleImpl.accountApiProvider.get())));
        // Gets a new session helper from the module and a LocalCommonRepository built here with no
        // arguments.
        map.put(CommonViewModel.class, () -> new CommonViewModel(singletonModuleImpl.createSessionHelper(), new LocalCommonRepository()));
        map.put(HomeViewModel.class, () -> new HomeViewModel(homeRepository()));
        // MainViewModel and MyRelationshipViewModel each get their own MainRepository over the
        // main API.
        map.put(MainViewModel.class, () -> new MainViewModel(new MainRepository(singletonModuleImpl.mainApiProvider.get())));
        // BusinessViewModel and WalletViewModel take their API service directly, with no
        // repository around it.
        map.put(BusinessViewModel.class, () -> new BusinessViewModel(singletonModuleImpl.businessApiProvider.get()));
        map.put(WalletViewModel.class, () -> new WalletViewModel(singletonModuleImpl.walletApiProvider.get()));
        map.put(MineViewModel.class, () -> new MineViewModel(new MineRepository(singletonModuleImpl.mineApiProvider.get())));
        // SettingsViewModel and MineGeneralViewModel take the mine API directly, while
        // MineViewModel wraps it in a MineRepository.
        map.put(com.star.cosmo.mine.ui.settings.SettingsViewModel.class, () -> new com.star.cosmo.mine.ui.settings.SettingsViewModel(singletonModuleImpl.mineApiProvider.get()));
        map.put(SearchViewModel.class, () -> new SearchViewModel(new SearchRepository(singletonModuleImpl.searchApiProvider.get())));
        map.put(MineGeneralViewModel.class, () -> new MineGeneralViewModel(singletonModuleImpl.mineApiProvider.get()));
        // The ApiViewModel is built empty and its mApi is set to the mine API before the
        // decoration view model is constructed, so that view model never receives it unset.
        map.put(com.star.cosmo.mine.ui.decoration.DecorationViewModel.class, () -> {
            app.ui.click.ApiViewModel repository = new app.ui.click.ApiViewModel();
            repository.mApi = singletonModuleImpl.mineApiProvider.get();
            return new com.star.cosmo.mine.ui.decoration.DecorationViewModel(repository);
        });
        map.put(com.star.cosmo.room.ui.message.RoomMessageViewModel.class, () -> new com.star.cosmo.room.ui.message.RoomMessageViewModel(roomMessageRepository()));
        // Each square view model here and below gets its own SquareRepository over the square API.
        map.put(com.star.cosmo.square.ui.PublishPosterViewModel.class, () -> new com.star.cosmo.square.ui.PublishPosterViewModel(new square.SquareRepository(singletonModuleImpl.squareApiProvider.get())));
        map.put(com.star.cosmo.square.ui.CommentViewModel.class, () -> new com.star.cosmo.square.ui.CommentViewModel(new square.SquareRepository(singletonModuleImpl.squareApiProvider.get())));
        // Takes a fresh session helper and the main API directly.
        map.put(com.star.cosmo.main.user.MainUserViewModel.class, () -> new com.star.cosmo.main.user.MainUserViewModel(singletonModuleImpl.createSessionHelper(), singletonModuleImpl.mainApiProvider.get()));
        map.put(MyRelationshipViewModel.class, () -> new MyRelationshipViewModel(new MainRepository(singletonModuleImpl.mainApiProvider.get())));
        // The relationship repository wraps the same main API as MainRepository.
        map.put(com.star.cosmo.mine.ui.relationship.RelationshipViewModel.class, () -> new com.star.cosmo.mine.ui.relationship.RelationshipViewModel(new app.relationship.RelationshipRepository(singletonModuleImpl.mainApiProvider.get())));
        map.put(GuildViewModel.class, () -> new GuildViewModel(singletonModuleImpl.guildApiProvider.get()));
        // The three room view models each get their own ApiProvider from roomRepository().
        map.put(com.star.cosmo.room.ui.roombase.RoomBaseViewModel.class, () -> new com.star.cosmo.room.ui.roombase.RoomBaseViewModel(roomRepository()));
        map.put(com.star.cosmo.room.ui.roombase.RoomCommonViewModel.class, () -> new com.star.cosmo.room.ui.roombase.RoomCommonViewModel(roomRepository()));
        map.put(com.star.cosmo.room.ui.create.CreateRoomViewModel.class, () -> new com.star.cosmo.room.ui.create.CreateRoomViewModel(roomRepository()));
        // ManagerSettingRepository takes the room API through its constructor.
        map.put(com.star.cosmo.room.ui.manager.ManagerSettingViewModel.class, () -> new com.star.cosmo.room.ui.manager.ManagerSettingViewModel(new di.ManagerSettingRepository(singletonModuleImpl.roomApiProvider.get())));
        // The music view model gets a new MusicRoomContext built with no arguments.
        map.put(com.star.cosmo.room.ui.music.RoomMusicViewModel.class, () -> new com.star.cosmo.room.ui.music.RoomMusicViewModel(new app.room.music.MusicRoomContext()));
        // Both message view models get separate MessageRepository instances over the same message
        // API.
        map.put(NoticeMessageViewModel.class, () -> new NoticeMessageViewModel(messageRepository()));
        map.put(SystemMessageViewModel.class, () -> new SystemMessageViewModel(messageRepository()));
        map.put(com.star.cosmo.square.ui.SquareRecommondViewModel.class, () -> new com.star.cosmo.square.ui.SquareRecommondViewModel(new square.SquareRepository(singletonModuleImpl.squareApiProvider.get())));
        return map;
    }

    /** The message repository over the message API service. */
    private MessageRepository messageRepository() {
        // The repository is built empty and its api field is filled before it is returned.
        MessageRepository repository = new MessageRepository();
        repository.api = singletonModuleImpl.messageApiProvider.get();
        return repository;
    }

    /** The room message sheet's repository over the room API. */
    private room.message.RoomMessageRepository roomMessageRepository() {
        room.message.RoomMessageRepository repository = new room.message.RoomMessageRepository();
        // Unlike the other helpers, this one builds a RoomApi from the shared Retrofit on each
        // call instead of taking a provided service.
        repository.messageSource = singletonModuleImpl.retrofitProvider.get().create(app.room.api.RoomApi.class);
        return repository;
    }

    /** The room repository over the room API service. */
    private app.room.listener.ApiProvider roomRepository() {
        // The repository is built empty and its mApi is set to the room API before it is returned.
        app.room.listener.ApiProvider repository = new app.room.listener.ApiProvider();
        repository.mApi = singletonModuleImpl.roomApiProvider.get();
        return repository;
    }

    /** The home repository over the home API service. */
    private ApiHolder homeRepository() {
        // The repository is built empty and its mApi is set to the home API before it is returned.
        ApiHolder repository = new ApiHolder();
        repository.mApi = singletonModuleImpl.homeApiProvider.get();
        return repository;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Always an empty, unmodifiable map.
        return Collections.emptyMap();
    }
}
