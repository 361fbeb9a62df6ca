/*
 * Inflates the world channel layout and looks its views up once, keeping them in final fields the
 * screen reads directly; getRoot returns the inflated LinearLayout.
 */
package messagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import master.flame.danmaku.ui.widget.DanmakuView;
import symeili.top.aowu.R;

/**
 * Binding of R.layout.message_activity_global (the world channel): back, rules, the headline's
 * danmaku panel and its close button, the messages, grabbing the headline, the top message, the
 * input and send.
 */
public final class ActivityGlobalMessageBinding implements ViewBinding {
    /**
     * The inflated layout's root, the same object getRoot returns.
     */
    public final LinearLayout rootView;
    public final View ivBack;
    public final View tvRule;
    public final FrameLayout llDanmu;
    public final DanmakuView danmakuView;
    public final View ivCloseDanmu;
    public final RecyclerView rvMessage;
    public final View tvGrab;
    public final View tvTop;
    public final EditText etContent;
    public final View tvSend;

    /**
     * Each lookup runs once, here; a view id missing from the layout leaves its field null instead
     * of failing at construction.
     */
    private ActivityGlobalMessageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.tvRule = rootView.findViewById(R.id.tv_rule);
        this.llDanmu = rootView.findViewById(R.id.ll_danmu);
        this.danmakuView = rootView.findViewById(R.id.danmaku_view);
        this.ivCloseDanmu = rootView.findViewById(R.id.iv_close_danmu);
        this.rvMessage = rootView.findViewById(R.id.rv_message);
        this.tvGrab = rootView.findViewById(R.id.tv_grab);
        this.tvTop = rootView.findViewById(R.id.tv_top);
        this.etContent = rootView.findViewById(R.id.et_content);
        this.tvSend = rootView.findViewById(R.id.tv_send_world);
    }

    /**
     * The only way to build the binding, since the constructor is private.
     */
    public static ActivityGlobalMessageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches the root itself;
        // the cast requires the layout's root element to be a LinearLayout.
        return new ActivityGlobalMessageBinding((LinearLayout) inflater.inflate(R.layout.message_activity_global, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
