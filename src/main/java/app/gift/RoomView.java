/*
 * Plays one top-banner announcement as a queued task. doTask fills the avatar, loaded by Coil, and
 * the title into the layout, sets the click handler and starts a float animation whose end
 * completes the task. finishTask then drops the layout reference. A layout already collected makes
 * the task complete at once, showing nothing.
 */
package app.gift;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.bean.signalling.Nav_to;
import com.star.cosmo.room.view.FloatAnimator;

import java.lang.ref.WeakReference;

import app.ui.click.ActionClickListener;
import base.BaseTask;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import symeili.top.aowu.R;

/**
 * The room's top banner (signal 26, a CommonFlutter: goods won or bought): the sender's avatar and
 * the announcement (its title) fly over the top of the room after the banners before it. A tap hands the
 * banner's room ([flutterIndex]) and the flutter's nav_to to [onFlutterClick] (a web page, or that room).
 */
public final class RoomView extends BaseTask {
    public final String avatar;
    public final int type;
    public final String name;
    public final int count;
    public final String title;
    public final String image;
    public final int userId;
    public final Integer flutterIndex;
    public final String goodsName;
    public final String remark;
    public final CommonFlutter flutter;
    public final Function2<? super Integer, ? super Nav_to, Unit> onFlutterClick;
    /**
     * Held weakly, so a waiting banner does not keep the layout from being collected.
     */
    private final WeakReference<FrameLayout> layoutRef;

    public RoomView(String avatar, FrameLayout layout, int type, String name, int count, String title, String image, int userId,
                    Integer flutterIndex, String goodsName, String remark, CommonFlutter flutter,
                    Function2<? super Integer, ? super Nav_to, Unit> onFlutterClick) {
        this.avatar = avatar;
        this.layoutRef = new WeakReference<>(layout);
        this.type = type;
        this.name = name;
        this.count = count;
        this.title = title;
        this.image = image;
        this.userId = userId;
        this.flutterIndex = flutterIndex;
        this.goodsName = goodsName;
        this.remark = remark;
        this.flutter = flutter;
        this.onFlutterClick = onFlutterClick;
    }

    @Override
    public void doTask(String taskGroup) {
        // The base task's work runs before the layout check, so an early complete still follows
        // it.
        super.doTask(taskGroup);
        FrameLayout layout = layoutRef.get();
        if (layout == null) {
            complete();
            return;
        }
        ImageView ivAvatar = layout.findViewById(R.id.iv_top_avatar);
        // The avatar loads asynchronously; the animation starts without waiting for it.
        Coil.imageLoader(ivAvatar.getContext()).enqueue(new ImageRequest.Builder(ivAvatar.getContext()).data(avatar).target(ivAvatar).build());
        ((TextView) layout.findViewById(R.id.tv_top_title)).setText(title);
        // The click listener gets this task, and with it flutterIndex, flutter and onFlutterClick,
        // under action id 4.
        layout.setOnClickListener(new ActionClickListener(this, 4));
        // complete is handed to the animator as its end action, so the task stays active while the
        // banner flies.
        new FloatAnimator(layout, this::complete).getAnimator().start();
    }

    @Override
    public void finishTask(String taskGroup) {
        super.finishTask(taskGroup);
        // After finishing, the task holds no link to the layout.
        layoutRef.clear();
    }
}
