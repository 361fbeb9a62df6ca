/*
 * Switches the app into a room. Given a non-empty string, it finishes every open
 * RoomCommonActivity and routes to a new one for the captured room's id. A null or empty string
 * does nothing, and the string's value is not otherwise used.
 */
package app.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import com.star.cosmo.common.bean.Room;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomEnterClickListener extends Lambda implements Function1 {
    public final Room room;

    public RoomEnterClickListener(Room room) {
        super(1);
        this.room = room;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        // StringUtils.isEmpty treats both null and "" as empty, so either input skips the whole
        // switch.
        if (!StringUtils.isEmpty(str)) {
            Iterable iterable = ActivityUtils.getActivityList();
            // Open room activities are first collected from the tracked activity list, then
            // finished in a separate loop.
            ArrayList arrayList = new ArrayList();
            for (Object next : iterable) {
                if (next instanceof RoomCommonActivity) {
                    arrayList.add(next);
                }
            }
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ((RoomCommonActivity) iterator.next()).finish();
            }
            // The new room screen receives only the room id, under the "extraRoomId" key.
            ARouter.getInstance().build("/module_room/RoomCommonActivity").withInt("extraRoomId", this.room.getRoomId()).navigation();
        }
    }
}
