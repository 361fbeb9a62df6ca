/*
 * Bound function reference to PartyRoomFragment.startSvgaAnim. When RoomManager reports gift
 * effects enabled, calling it builds an SvgaAnimTask from the path, the binding's svgaView and
 * animView and the given callback, sets its priority and enqueues it on svgaAnimQueue; otherwise
 * nothing is queued.
 */
package app.room.listener;

import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.tencent.qgame.animplayer.AnimView;

import databinding.PartyRoomBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.gift.RoomManager;
import roomcore.SvgaAnimTask;
import task.BaseTask;
import task.TaskPriority;

public final class SvgaAnimFunction extends jm.i_2 implements Function3<String, TaskPriority, Function1<? super SVGAImageView, ? extends Unit>, Unit> {
    public SvgaAnimFunction(PartyRoomFragment partyRoomFragment) {
        super(3, partyRoomFragment, PartyRoomFragment.class, "startSvgaAnim", "startSvgaAnim(Ljava/lang/String;Lcom/star/cosmo/base/task/TaskPriority;Lkotlin/jvm/functions/Function1;)V");
    }

    @Override
    public final Unit invoke(String path, TaskPriority taskPriority, Function1<? super SVGAImageView, ? extends Unit> callback) {
        // taskPriority must be non-null; path is checked only in the enabled branch, so a null
        // path passes while effects are off.
        Intrinsics.checkNotNullParameter(taskPriority, "");
        PartyRoomFragment partyRoomFragment = (PartyRoomFragment) this.c;
        int defaultValue = PartyRoomFragment.DEFAULT_VALUE;
        partyRoomFragment.getClass();
        RoomManager.holder.getInstance();
        if (!RoomManager.isGiftEffectEnabled()) {
            com.blankj.utilcode.util.c_2.a("");
        } else {
            Intrinsics.checkNotNull(path);
            ViewBinding binding = partyRoomFragment.mBinding;
            // Both reads of mBinding must be non-null, and the binding must be a PartyRoomBinding.
            Intrinsics.checkNotNull(binding);
            PartyRoomBinding partyRoomBinding = (PartyRoomBinding) binding;
            ViewBinding secondBinding = partyRoomFragment.mBinding;
            Intrinsics.checkNotNull(secondBinding);
            AnimView animView = ((PartyRoomBinding) secondBinding).animView;
            SVGAImageView svgaView = partyRoomBinding.svgaView;
            BaseTask task = new SvgaAnimTask(path, svgaView, animView, callback);
            // Priority is set after construction but before enqueueing, so the queue receives the
            // task with it.
            task.priority = taskPriority;
            partyRoomFragment.svgaAnimQueue.enqueue(task);
        }
        return Unit.INSTANCE;
    }
}
