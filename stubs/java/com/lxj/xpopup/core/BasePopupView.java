package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, JitPack only, not served):
 * a popup that, when shown, lays over its activity's content view with the layout its subclass
 * names, and is taken off again on dismiss. It is its own lifecycle owner: resumed while shown,
 * destroyed once dismissed, so work started in its lifecycleScope ends with it.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's own layout, inflated into it the first time it is shown. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** The popup's largest height in pixels (0: no limit). */
    protected int getMaxHeight() {
        return 0;
    }

    /** Simple class names of the fragments the popup's views host, removed from the activity when it is dismissed. */
    protected List<String> getInternalFragmentNames() {
        return new ArrayList<>();
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
            created = false;
            removeAllViews();
        }
        ViewGroup content = activityOf(getContext()).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
        }
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        removeInternalFragments();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDismiss();
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        Activity activity = activityOf(getContext());
        if (names == null || names.isEmpty() || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        androidx.fragment.app.FragmentTransaction removal = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                removal.remove(fragment);
            }
        }
        removal.commitNowAllowingStateLoss();
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0 && MeasureSpec.getSize(heightMeasureSpec) > max) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
