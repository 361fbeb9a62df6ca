/*
 * Runs fetchEnterBanner as a coroutine body: invoke ignores the scope and passes the stored map,
 * manager and callback, plus the caller's continuation, to it and returns its result. The
 * completion argument is not kept.
 */
package app.gift;

import com.star.cosmo.room.bean.DecorationBean;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine that looks up a user's entry banner ({@code fetchEnterBanner}) for the room. */
public final class EnterBannerFetcher implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Map<Integer, Long> userPrivileged;
    public final RoomMessageManager roomMessageManager;
    public final Function1<DecorationBean.DecorationBeanItem, Unit> onFound;

    /**
     * The raw Function1 is stored as a typed field without a check, so it must accept a
     * DecorationBeanItem.
     */
    public EnterBannerFetcher(Map<Integer, Long> userPrivileged, RoomMessageManager roomMessageManager,
                            Function1 onFound, Continuation<?> completion) {
        this.userPrivileged = userPrivileged;
        this.roomMessageManager = roomMessageManager;
        this.onFound = onFound;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return EnterBannerFetcherKt.fetchEnterBanner(userPrivileged, roomMessageManager, onFound, continuation);
    }
}
