/*
 * Gathers the contracts of many feature areas into one abstract type, so that one concrete
 * subclass can serve them all. These areas are common UI, home, gifts, user and decoration
 * fragments, notices, clicks, guilds, relationships, room creation, room messages, seats, rooms,
 * square and wallet UI. The type also carries the Hilt fragment component and fragment view model
 * entry point. It holds no state and gives no bodies, so every method these interfaces declare is
 * left to the subclass.
 */
package app.di;

import common.CommonCallback;

import mine.MineEntryPoint;

import app.home.Initializable;
import home.HomeCallback;
import home.HomeEntryPoint;
import home.HomeListener;

import room.message.MessageListListener;
import room.message.DataLoadListener;
import room.message.RoomScrollListener;
import room.message.RoomEventCallback;
import room.message.ComponentInjector;

import square.SquareListener;
import square.SquareCallback;

import app.ui.click.Preparable;
import app.ui.click.ClickListener;

import guild.GuildRequestRefresher;
import guild.GuildListListener;

import app.relationship.FragmentInjector;

import room.RefreshListener;
import room.RoomRelease;
import room.RoomInjector;

import app.room.listener.RoomLifecycleListener;
import app.room.listener.RoomRefreshListener;
import app.room.listener.RoomStateListener;

import gift.GiftCallback;

/**
 * Two interfaces share the simple name FragmentInjector. The app.relationship one is imported and
 * the app.ui.level one is written in full, because two imports of one simple name do not compile.
 * Where two listed interfaces declare the same method signature, a single override in the subclass
 * satisfies both.
 */
public abstract class ActivityRetainedBase
        implements
        //@formatter:off
        common.CommonEntryPoint,
        CommonCallback,
        commonui.CommonUiEntryPoint,
        commonui.CommonUiCallback,

        home.HomeInjector,
        HomeCallback,
        HomeEntryPoint,
        HomeListener,
        Initializable,

        GiftCallback,
        app.user.UserFragmentEntryPoint,
        app.ui.click.DecorationFragmentInjector,
        notice.NoticeEntryPoint,

        MineEntryPoint,

        app.ui.click.ClickEntryPoint,
        Preparable,
        ClickListener,

        guild.GuildRequestHandler,
        GuildListListener,
        GuildRequestRefresher,

        app.relationship.RelationshipListener,
        app.relationship.RelationshipPageInjector,
        app.relationship.RelationshipPageCallback,
        FragmentInjector,

        room.create.RoomCreateListener,
        room.create.RoomCreateInjector,

        room.message.RoomMessageEntryPoint,
        room.message.RoomMessageCallback,
        room.message.RecordRefreshListener,
        RoomScrollListener,
        RoomEventCallback,
        ComponentInjector,
        room.message.RoomMessageInjector,
        MessageListListener,
        DataLoadListener,

        room.seat.SeatEntryPoint,
        room.seat.SeatCallback,
        room.seat.SeatListener,
        room.seat.SeatDialogInjector,

        room.DismissListener,
        room.RoomCallback,
        room.RoomNotifier,
        RoomInjector,
        RefreshListener,
        room.RoomRefreshCallback,
        room.RoomReloadCallback,
        RoomRelease,
        RoomLifecycleListener,
        RoomRefreshListener,
        RoomStateListener,

        SquareCallback,
        SquareListener,
        walletui.WalletUiEntryPoint,
        walletui.WalletUiCallback,
        app.ui.level.FragmentInjector,
        app.ui.level.DialogFragmentInjector,

        dagger.hilt.android.components.FragmentComponent,

        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent
        //@formatter:on

{
}
