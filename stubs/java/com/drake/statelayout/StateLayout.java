package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for StateLayout (com.drake.statelayout, JitPack only): a frame around the content
 * views that shows either that content or a state view in its place (empty, error, loading).
 * The state views are plain centred texts. Only the members the app calls.
 */
public class StateLayout extends FrameLayout {
    private Status status = Status.CONTENT;
    private View stateView;
    private kotlin.jvm.functions.Function2 onError;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Status getStatus() {
        return status;
    }

    /** The empty state's view while it shows, else null. */
    public View getEmptyLayout() {
        return status == Status.EMPTY ? stateView : null;
    }

    public void showEmpty() {
        show(Status.EMPTY, "暂无数据");
    }

    public void showError() {
        show(Status.ERROR, "加载失败");
        // The block always gets a null tag here, because this stub's showError takes no tag; the
        // library's showError passes on the tag it is given.
        if (onError != null) onError.invoke(stateView, null);
    }

    /** The block run on the error view each time it shows (its receiver, then the tag). */
    public void onError(kotlin.jvm.functions.Function2 block) {
        onError = block;
    }

    public void showLoading() {
        show(Status.LOADING, "加载中…");
    }

    public void showContent() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(VISIBLE);
        status = Status.CONTENT;
    }

    private void show(Status next, String text) {
        showContent();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(GONE);
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF757575);
        view.setGravity(Gravity.CENTER);
        stateView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        status = next;
    }
}
