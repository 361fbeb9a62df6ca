/*
 * Exercises the couple-link calls through the repository that MyRelationshipActivity's view model
 * holds, after logging in and opening that screen with the imported open helper. Some calls return
 * their reply from a suspending run, which runBlocking awaits; others emit the reply to a
 * FlowCollector, which collect awaits. setUp resets the backend and picks two users by phone.
 * tearDown logs out so the session does not carry into other tests.
 */
package com.star.cosmo.main.user;

import static com.star.cosmo.mine.ui.guild.GuildJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.couple.repo.BuyCoupleLinkCoroutine;
import app.couple.repo.CheckCoupleLinkCoroutine;
import app.couple.repo.CloseChannelDialogCoroutine;
import app.couple.repo.GetCoupleConfigCoroutine;
import app.couple.repo.GetCoupleListCoroutine;
import app.couple.repo.MainCommonRepository;
import app.couple.repo.MainRepository;
import app.userdata.UserInfoManager;
import backend.State;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.main.bean.CheckCouple;
import com.star.cosmo.main.bean.CoupleList;
import com.star.cosmo.main.bean.CpConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import testing.AppTestRunner;
import testing.Routes;
import testing.Sessions;

/** J-COUPLE: the couple link calls of app/couple/repo over the repository the relation screens are given. */
@RunWith(AppTestRunner.class)
public class CoupleTest {
    private State server;
    private State.User me;
    private State.User friend;

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        me = server.userForPhone("13800000211");
        friend = server.userForPhone("13800000212");
        Routes.record();
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /** Runs a call that emits its reply to a collector, and returns the reply. */
    private static BaseResponse<?> collect(Emitting call) throws InterruptedException {
        // Replies are gathered into this list; get(0) returns the first one and throws if the call
        // emitted nothing.
        List<BaseResponse<?>> got = new ArrayList<>();
        // From Java the collector is a suspend function, so it takes a continuation and returns
        // Unit to finish without suspending.
        FlowCollector<BaseResponse<?>> collector = (value, cont) -> {
            got.add(value);
            return Unit.INSTANCE;
        };
        // runBlocking holds this thread until the call completes, so got is filled by the time it
        // returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.run(collector, cont));
        return got.get(0);
    }

    /**
     * Lets a lambda take the place of a call that takes a collector and a continuation, the Java
     * shape of the coroutine classes' run.
     */
    interface Emitting {
        Object run(FlowCollector<BaseResponse<?>> collector, kotlin.coroutines.Continuation<? super Unit> cont);
    }

    @Test
    public void aCoupleLinkIsBoughtForItsPriceAndListed() throws Exception {
        me.diamond = 2000;
        Sessions.logIn(server, me);
        MyRelationshipActivity activity = open("/module_main/MyRelationshipActivity", MyRelationshipActivity.class, null);
        MainRepository repository = activity.getViewModel().repository;
        // Built over the screen repository's relationApi, so the config and buy calls go through
        // the same API object as the others.
        MainCommonRepository common = new MainCommonRepository(repository.relationApi);

        CpConfig config = (CpConfig) ((BaseResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new GetCoupleConfigCoroutine(common, new JSONObject()).run(cont))).getData();
        // The configured price is 1314, so buying with 2000 diamonds leaves 2000 - 1314 = 686.
        assertEquals(1314, config.getPrice());
        // is_couple reads 0 before the purchase and 1 after it.
        assertEquals(0, ((CheckCouple) collect((c, k) -> new CheckCoupleLinkCoroutine(friend.user_id, repository).run(c, k)).getData()).is_couple());

        JSONObject buy = new JSONObject().put("attention_id", friend.user_id);
        BaseResponse<?> bought = (BaseResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new BuyCoupleLinkCoroutine(common, buy).run(cont));
        assertEquals(200, bought.getCode());
        assertEquals(686, me.diamond);
        assertEquals(1, ((CheckCouple) collect((c, k) -> new CheckCoupleLinkCoroutine(friend.user_id, repository).run(c, k)).getData()).is_couple());

        // Page 1 of the user's couple list holds one entry, the friend.
        CoupleList list = (CoupleList) collect((c, k) -> new GetCoupleListCoroutine(me.user_id, 1, repository).run(c, k)).getData();
        assertEquals(1, list.getCount());
        assertEquals(friend.user_id, list.getList().get(0).getUser_id());

        // A second link with the same user is refused and costs nothing.
        BaseResponse<?> again = (BaseResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new BuyCoupleLinkCoroutine(common, buy).run(cont));
        assertEquals("已是情侣关系", again.getMsg());
        assertEquals(686, me.diamond);
    }

    /** Closing the channel-code dialog is kept by the server for the user. */
    @Test
    public void closingTheChannelDialogIsKept() throws Exception {
        Sessions.logIn(server, me);
        MainRepository repository = open("/module_main/MyRelationshipActivity", MyRelationshipActivity.class, null).getViewModel().repository;
        assertEquals(200, collect((c, k) -> new CloseChannelDialogCoroutine(repository).run(c, k)).getCode());
        assertTrue(server.channelDialogClosed.contains(me.user_id));
    }
}
