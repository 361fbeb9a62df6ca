/*
 * Wraps RoomBaseFragment2.startSvgaAnim as a three-argument callable taking a URL, a TaskPriority
 * and a Function1 block. When gift effects are enabled in RoomManager, it adds a GiftAnimTask to
 * the fragment's giftAnimQueue; the task holds the URL, the block, and both the giftSvga and
 * giftVap views. When gift effects are disabled it only logs, and the block is never passed on.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.qgame.animplayer.AnimView;
import app.gift.GiftAnimTask;
import app.gift.RoomManager;
import databinding.RoomBase2Binding;
import im.Function1;
import im.q_2;
import jm.Intrinsics;
import jm.i_2;
import task.TaskPriority;
import vl.Unit;

/**
 * SVGA 礼物动画
 */
public final class StartSvgaAnimRef extends i_2 implements q_2 {
    public StartSvgaAnimRef(RoomBaseFragment2 fragment) {
        super(3, fragment, RoomBaseFragment2.class, "startSvgaAnim", "startSvgaAnim(Ljava/lang/String;Lcom/star/cosmo/base/task/TaskPriority;Lkotlin/jvm/functions/Function1;)V");
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        String url = (String) p1;
        TaskPriority priority = (TaskPriority) p2;
        Function1 block = (Function1) p3;
        Intrinsics.f(priority, "");
        RoomBaseFragment2 fragment = (RoomBaseFragment2) this.c;
        int defaultValue = RoomBaseFragment2.DEFAULT_VALUE;
        fragment.getClass();

        RoomManager.holder.getInstance();
        if (!RoomManager.isGiftEffectEnabled()) {
            LogUtils.a("");
        } else {
            LogUtils.a(url, priority, "gift_task");
            Intrinsics.c(url);

            f2.a_2 binding = fragment.binding;
            Intrinsics.c(binding);
            RoomBase2Binding mBinding = (RoomBase2Binding) binding;
            f2.a_2 binding2 = fragment.binding;
            Intrinsics.c(binding2);
            AnimView giftVapAnim = ((RoomBase2Binding) binding2).giftVap;
            SVGAImageView giftSvgaAnim = mBinding.giftSvga;

            GiftAnimTask giftAnimTask = new GiftAnimTask(url, giftSvgaAnim, giftVapAnim, block);
            // The priority is set on the task after construction, before it is added to the queue,
            // not through the constructor.
            giftAnimTask.priority = priority;

            fragment.giftAnimQueue.add(giftAnimTask);
        }
        return Unit.a;
    }
}
