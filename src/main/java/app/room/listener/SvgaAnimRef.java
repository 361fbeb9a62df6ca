/*
 * Function reference to RoomBaseFragment.startSvgaAnim. Its invoke enqueues a GiftAnimTask on the
 * fragment's group1Job when RoomManager reports gift effects as enabled, and enqueues nothing
 * otherwise.
 */
package app.room.listener;

import app.gift.GiftAnimTask;
import app.gift.RoomManager;
import app.room.binding.RoomSeatBinding;
import com.blankj.utilcode.util.c_2;
import com.star.cosmo.base.task.BaseTask;
import com.star.cosmo.base.task.TaskPriority;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SvgaAnimRef extends jm.i_2 implements Function3<String, TaskPriority, Function1, Unit> {
    public SvgaAnimRef(RoomBaseFragment roomFragment) {
        super(3, roomFragment, RoomBaseFragment.class, "startSvgaAnim", "startSvgaAnim(Ljava/lang/String;Lcom/star/cosmo/base/task/TaskPriority;Lkotlin/jvm/functions/Function1;)V");
    }

    @Override
    public final Unit invoke(String url, TaskPriority priority, Function1 onComplete) {
        String str = url;
        // priority must be non-null on every path; url is checked only on the enabled path.
        Intrinsics.checkNotNullParameter(priority, "");
        RoomBaseFragment roomFragment = (RoomBaseFragment) this.c;
        int defaultValue = RoomBaseFragment.DEFAULT_VALUE;
        RoomManager.Companion instance = RoomManager.Companion;
        instance.getInstance();
        // With effects off no task is created, so onComplete is not invoked from here.
        if (!RoomManager.isGiftEffectEnabled()) {
            c_2.a("");
        } else {
            // A null url throws here, before any task exists.
            Intrinsics.checkNotNull(str);
            // The task draws into the binding's svgaView and animView and carries onComplete;
            // mBinding must be a RoomSeatBinding.
            BaseTask task = new GiftAnimTask(str, ((RoomSeatBinding) roomFragment.mBinding).svgaView, ((RoomSeatBinding) roomFragment.mBinding).animView, onComplete);
            // Priority is set before enqueue, so the task already carries it when group1Job
            // receives it.
            task.priority = priority;
            roomFragment.group1Job.enqueue(task);
        }
        return Unit.INSTANCE;
    }
}
