/*
 * A FrameLayout that shows stickers in a horizontally scrolling grid with six rows. The
 * constructor inflates the layout and reads a color resource from the StickerView attributes for
 * the adapter. It also wires sticker clicks to whatever listener setOnItemClick last stored. Once
 * inflation finishes, LoadStickersJob runs on the IO dispatcher through UserDataManager. Loaded
 * stickers are posted back to the view through StickerPostRunnable.
 */
package com.star.cosmo.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.view.GridSpacingItemDecoration;

import adapter.StickerAdapter;

import flow.StickerItemClickListener;
import flow.StickerPostRunnable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import symeili.top.aowu.R;

import userdata.LoadStickersJob;
import app.userdata.UserDataManager;

import util.DensityUtil;

public final class StickerView extends FrameLayout {
    
    public final StickerAdapter adapter;
    /**
     * Null until setOnItemClick is called; clicks before then are dropped.
     */
    public StickerItemClickListener itemClickListener;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        UserDataManager userDataManager = UserDataManager.Companion.getInstance();
        Function1<Stickers, Unit> onStickersLoaded = new Function1<Stickers, Unit>() {
            @Override
            public Unit invoke(final Stickers it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Posting moves the result from the IO coroutine onto the view's UI thread before
                // StickerPostRunnable touches it.
                post(new StickerPostRunnable(StickerView.this, it));
                return Unit.INSTANCE;
            }
        };
        // Runs in a new scope on the IO dispatcher; the null argument is the job's continuation,
        // because this starts a fresh coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStickersJob(userDataManager, onStickersLoaded, null));

    }

    public final void setOnItemClick(final StickerItemClickListener onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.itemClickListener = onItemClick;
    }

    public StickerView(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater.from(context).inflate(R.layout.common_sticker_layout, this, true);
        TypedArray array = context.obtainStyledAttributes(set, R.styleable.StickerView);
        // Reads index 0 of the StickerView styleable and falls back to R.color.common_ff212121
        // when the attribute is absent.
        int resourceId = array.getResourceId(0, R.color.common_ff212121);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // With a horizontal orientation, a span count of 6 means six rows; items fill each column
        // top to bottom, so item 7 lands in the second column's second row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6, RecyclerView.HORIZONTAL, false));
        // The first argument matches the layout manager's six spans; the spacings are converted
        // from dp to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, DensityUtil.dp2px(6.0F), DensityUtil.dp2px(6.0F), DensityUtil.dp2px(8.0F)));
        adapter = new StickerAdapter(context, new ArrayList<>(), resourceId, new Function1<Stickers.Sticker, Unit>() {
            @Override
            public Unit invoke(final Stickers.Sticker sticker) {
                // The listener is read at click time, so a later setOnItemClick takes effect for
                // rows already bound.
                StickerItemClickListener listener = StickerView.this.itemClickListener;
                if (listener != null) {
                    listener.onItemClick(sticker);
                }
                return Unit.INSTANCE;
            }
        });
        recyclerView.setAdapter(adapter);
    }

}
