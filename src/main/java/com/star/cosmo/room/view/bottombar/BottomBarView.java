package com.star.cosmo.room.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import symeili.top.aowu.R;

/**
 * The room's bottom bar: the chat entry, the microphone, the speaker, the mic queue, the messages
 * and minimising. Each button tells the one {@link BottomBarListener} the room fragment sets.
 */
public final class BottomBarView extends LinearLayout {

    public static final int DEFAULT_COUNT = 0;

    public BottomBarListener listener;
    public final TextView tvGlobal;
    public final ImageView ivMic;
    public final ImageView ivSpeaker;
    private boolean speakerMuted;

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.room_bottom_bar, this, true);
        tvGlobal = findViewById(R.id.tv_global);
        ivMic = findViewById(R.id.iv_mic);
        ivSpeaker = findViewById(R.id.iv_speaker);
        // The gift button is the listener's onEnterClicked, as each room variant takes it (the chat
        // entry, tv_input, the room opens itself).
        findViewById(R.id.iv_gift).setOnClickListener(v -> { if (listener != null) listener.onEnterClicked(); });
        // The microphone is asked for first (app.room.dialog.ClickHandler's last kind), then the listener told.
        ivMic.setOnClickListener(new app.room.dialog.ClickHandler(this, 3));
        ivSpeaker.setOnClickListener(v -> {
            // The muted state lives only in this view and starts unmuted. The icon's selected
            // state mirrors it.
            speakerMuted = !speakerMuted;
            ivSpeaker.setSelected(speakerMuted);
            if (listener != null) listener.onMuteChanged(speakerMuted);
        });
        findViewById(R.id.iv_sort_mic).setOnClickListener(v -> { if (listener != null) listener.onGiftClicked(); });
        findViewById(R.id.iv_message).setOnClickListener(new app.room.dialog.DialogClickListener2(this, 3));
        findViewById(R.id.iv_minimize).setOnClickListener(v -> { if (listener != null) listener.onMinimizeClicked(); });
    }

    /** Shows the 世界 label (the world tab of the room's messages is shown: the input goes to the world channel). */
    public void setGlobalVisible(boolean visible) {
        // GONE, so the hidden label takes no space in the bar.
        tvGlobal.setVisibility(visible ? VISIBLE : GONE);
    }

    /** What the bar's buttons ask of the room. */
    public interface BottomBarListener {
        void onEnterClicked();

        void onEnterSuccess();

        void onGiftClicked();

        void onMicClicked();

        void onMinimizeClicked();

        void onSortMicChanged(boolean open);

        /** The speaker was muted or unmuted; some rooms take it as {@link #onMiuChanged}. */
        default void onMuteChanged(boolean muted) {
            onMiuChanged(muted);
        }

        default void onMiuChanged(boolean muted) {
        }
    }

    /** Told the microphone permission was granted: the bar's listener gets the mic tap (onEnterSuccess). */
    public static final class EnterSuccessCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
        private final BottomBarView view;

        public EnterSuccessCallback(BottomBarView view) {
            this.view = view;
        }

        @Override
        public kotlin.Unit invoke(Object result) {
            // The listener may have been cleared by the time permission comes back; the callback
            // is then dropped.
            if (view.listener != null) view.listener.onEnterSuccess();
            return kotlin.Unit.INSTANCE;
        }
    }
}
