/*
 * Abstract base with no members that lists every contract the singleton component fulfils. These
 * are injectors, entry points and callbacks for account, verification, business, common, flow,
 * gift, main, user, message, notice, chat, click, guild, relationship, settings, room, search,
 * splash, square, wallet and web areas. The list also includes Hilt's activity component and the
 * activity view model and fragment component builder entry points. SingletonComponentImpl extends
 * it and must give a body to each method these interfaces declare, so editing this list decides
 * which overrides that class needs.
 */
package app.di;

import square.SquareEntryPoint;

import app.ui.click.Reloadable;

import app.room.music.UploadMusicCallback;

import guild.GuildStateHolder;
import guild.GuildActionHandler;
import guild.GuildListCallback;
import guild.GuildCallback;

import room.seat.SeatInjector;

import app.relationship.RelationshipEntryPoint;
import app.relationship.RelationshipCallback;

import app.settings.RealNameInjector;
import app.settings.PrivacySettingActivity_GeneratedInjector;
import app.ui.listeners.LogoffEntryPoint;
import app.settings.Refreshable;

import app.room.listener.RoomUpdateListener;

import wallet.WalletEntryPoint;
import wallet.WalletCallback;

import main.MainEntryPoint;

import app.user.FirstLoginEntryPoint;
import app.user.GoodsConfirmDialog;
import app.user.UserEntryPoint;
import app.user.UserCallback;
import app.user.UserInjector;
import app.user.Loadable;

import account.AccountCallback;
import account.AccountListener;
import account.AccountInjector;

import app.common.flow.FlowCallback;
import app.common.flow.FlowRepository;

import room.create.RoomCreateEntryPoint;

/**
 * Interfaces whose simple names clash are written in full: ActionCallback from both
 * app.ui.listeners and app.settings, and Injectable from both app.message.ui and app.ui.click.
 * Importing both of a pair by simple name would not compile. If two listed interfaces declare one
 * method signature, a single override in the subclass meets both.
 */
public abstract class SingletonComponentBase
        implements
        //@formatter:off
        account.AccountEntryPoint,
        AccountInjector,
        AccountCallback,
        AccountListener,
        verify.VerifyInjector,
        business.BusinessInjector,
        common.CommonInjector,
        commonui.CommonUiInjector,
        base.BaseInjector,
        FlowRepository,
        FlowCallback,
        gift.GiftInjector,
        main.MainInjector,
        MainEntryPoint,
        Loadable,
        FirstLoginEntryPoint,
        GoodsConfirmDialog,
        app.ui.level.ActivityInjector,
        app.message.ui.Injectable,
        UserEntryPoint,
        UserCallback,
        UserInjector,
        message.MessageInjector,
        notice.NoticeInjector,
        interaction.InteractionInjector,
        chat.ChatInjector,
        app.ui.click.ClickInjector,
        app.ui.click.Injectable,
        Reloadable,
        guild.GuildInjector,
        guild.GuildEntryPoint,
        GuildCallback,
        guild.GuildListener,
        GuildStateHolder,
        GuildActionHandler,
        GuildListCallback,
        RelationshipEntryPoint,
        RelationshipCallback,
        app.settings.SettingsActivity_GeneratedInjector,
        app.settings.SetWalletPasswordActivity_GeneratedInjector,
        app.settings.BlackListComponent,
        PrivacySettingActivity_GeneratedInjector,
        app.settings.ResultCallback,
        Refreshable,
        RealNameInjector,
        LogoffEntryPoint,
        app.settings.GuildMemberSearchActivity_GeneratedInjector,
        app.user.MyRelationshipEntryPoint,
        app.user.RelationEntryPoint,
        app.relationship.RelationshipActivityInjector,
        app.relationship.VisitorsActivityInjector,
        app.ui.listeners.ChangeMobileEntryPoint,
        app.ui.listeners.ActionCallback,
        app.settings.ActionCallback,
        app.ui.listeners.ContextInjector,
        RoomCreateEntryPoint,
        roombase.RoomBaseInjector,
        app.room.music.MusicRoomCallback,
        UploadMusicCallback,
        SeatInjector,
        room.RoomEntryPoint,
        RoomUpdateListener,
        search.SearchEntryPoint,
        splash.SplashInjector,
        square.SquareInjector,
        SquareEntryPoint,
        wallet.WalletInjector,
        WalletEntryPoint,
        WalletCallback,
        web.WebInjector,
        web.WebEntryPoint,
        web.WebCallback,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
        //@formatter:on
{

}
