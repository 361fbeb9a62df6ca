/*
 * A title bar for a live room. The constructor inflates room_live_title_bar into this
 * LinearLayout, keeps the child views in public fields and wires their clicks toward
 * OnTitleActionListener. bindRoomInfo fills in the name, the id, the number label and the host
 * avatar, and loadTopAvatars fills up to three ranking avatars. setFromRoomOwner and getFollow
 * together control access to the follow button. The listener field is read at click time, so it
 * can be set or replaced after construction.
 */
package com.star.cosmo.room.view.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.PrettyNumLabel;

import de.hdodenhof.circleimageview.CircleImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import pe.ViewUtils;

import symeili.top.aowu.R;

import app.room.dialog.ModeSwitchClickListener;
import app.room.dialog.ViewClickListener;
import app.settings.PrivacyClickListener;

/**
 * 直播间顶部 View
 */
public final class LiveTitleView extends LinearLayout {

    public final CircleImageView ivAnchorAvatar;
    /**
     * Set only by setFromRoomOwner. While it is true, getFollow returns null instead of the follow
     * view.
     */
    public boolean fromRoomOwner;
    public final TextView ivFollow;
    public final TextView tvName;
    public final TextView tvId;
    public final PrettyNumLabel prettyNumLabel;
    public final TextView tvTop;
    public final CircleImageView ivTop0;
    public final CircleImageView ivTop1;
    public final CircleImageView ivTop2;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read again on every back or avatar click rather than captured once, so assigning it later
     * takes effect. While it is null, the back and avatar taps do nothing.
     */
    public OnTitleActionListener listener;

    /**
     * Inflating with this view as parent and attach set to true returns this view itself, so each
     * findViewById searches the inflated children. Every id looked up here must exist in
     * room_live_title_bar, or the matching final field is left null.
     */
    public LiveTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.room_live_title_bar, this, true);
        ImageView ivBack = root.findViewById(R.id.btn_back);
        tvTop = root.findViewById(R.id.tv_top);
        ivTop0 = root.findViewById(R.id.iv_top_0);
        ivTop1 = root.findViewById(R.id.iv_top_1);
        ivTop2 = root.findViewById(R.id.iv_top_2);
        tvName = root.findViewById(R.id.tv_name);
        tvId = root.findViewById(R.id.tv_id);
        prettyNumLabel = root.findViewById(R.id.pnl);
        ivAnchorAvatar = root.findViewById(R.id.iv_anchor_avatar);
        ivFollow = root.findViewById(R.id.iv_follow);
        ImageView ivMenu = root.findViewById(R.id.iv_menu);
        LinearLayout llRank = root.findViewById(R.id.ll_rank);
        // Each click tells the title's listener: back and the avatar directly (the shared click helpers of
        // the first commit, BackClickListener and AvatarClickListener, wait for their other owners); the
        // follow button through ModeSwitchClickListener 1 (onFollowClick), the menu icon PrivacyClickListener 2
        // (onMenuClick), the rank pill ViewClickListener 2 (onRankClick).
        ivBack.setOnClickListener(v -> { if (listener != null) listener.onBackClick(); });
        ivFollow.setOnClickListener(new ModeSwitchClickListener(this, 1));
        ivMenu.setOnClickListener(new PrivacyClickListener(this, 2));
        llRank.setOnClickListener(new ViewClickListener(this, 2));
        ivAnchorAvatar.setOnClickListener(v -> { if (listener != null) listener.onAvatarClick(); });
    }

    /**
     * Avatar loading goes through Coil's shared loader: enqueue returns at once and the image
     * arrives later, while the text fields are set synchronously before the method returns.
     */
    public void bindRoomInfo(String roomName, String roomId, String anchorAvatar,
                             String prettyNumber, Boolean setNum) {
        // The host avatar URL passes through StringKt.imageThumbnail20dp before loading. The
        // ranking avatars in loadTopAvatars are loaded exactly as given.
        String value0 = StringKt.imageThumbnail20dp(anchorAvatar);
        ImageLoader imageLoader = Coil.imageLoader(ivAnchorAvatar.getContext());
        ImageRequest.Builder requestBuilder =
                new ImageRequest.Builder(ivAnchorAvatar.getContext());
        requestBuilder.data(value0);
        requestBuilder.target(ivAnchorAvatar);
        imageLoader.enqueue(requestBuilder.build());
        if ("".length() > 0) {
            String value1 = StringKt.imageThumbnail20dp("");
            CircleImageView view = ivTop0;
            ImageLoader imageLoader1 = Coil.imageLoader(view.getContext());
            ImageRequest.Builder requestBuilder1 =
                    new ImageRequest.Builder(view.getContext());
            requestBuilder1.data(value1);
            requestBuilder1.target(view);
            imageLoader1.enqueue(requestBuilder1.build());
        }
        if ("".length() > 0) {
            String value1 = StringKt.imageThumbnail20dp("");
            CircleImageView view = ivTop1;
            ImageLoader imageLoader1 = Coil.imageLoader(view.getContext());
            ImageRequest.Builder requestBuilder1 =
                    new ImageRequest.Builder(view.getContext());
            requestBuilder1.data(value1);
            requestBuilder1.target(view);
            imageLoader1.enqueue(requestBuilder1.build());
        }

        if ("".length() > 0) {
            String value1 = StringKt.imageThumbnail20dp("");
            CircleImageView view = ivTop2;
            ImageLoader imageLoader1 = Coil.imageLoader(view.getContext());
            ImageRequest.Builder requestBuilder1 =
                    new ImageRequest.Builder(view.getContext());
            requestBuilder1.data(value1);
            requestBuilder1.target(view);
            imageLoader1.enqueue(requestBuilder1.build());
        }

        tvId.setText(roomId);
        // prettyNumber and setNum are handed on unchanged, together with the fixed arguments 10
        // and null.
        prettyNumLabel.setNumber(prettyNumber, setNum, 10, null);
        tvName.setText(roomName);
        // The ranking text is reset to empty on every bind, so any text set earlier is lost.
        tvTop.setText("");
    }

    /**
     * Each non-empty string is loaded into the slot at the same position (value0 into ivTop0, and
     * so on). An empty string leaves that slot's current image untouched, so ("a", "", "c")
     * updates only slots 0 and 2. The arguments must not be null, because calling length() on null
     * throws NullPointerException.
     */
    public void loadTopAvatars(String value0, String value1, String value2) {
        if (value0.length() > 0) {
            CircleImageView view = ivTop0;
            ImageLoader imageLoader = Coil.imageLoader(view.getContext());
            ImageRequest.Builder requestBuilder =
                    new ImageRequest.Builder(view.getContext());
            requestBuilder.data(value0);
            requestBuilder.target(view);
            imageLoader.enqueue(requestBuilder.build());
        }
        if (value1.length() > 0) {
            CircleImageView view = ivTop1;
            ImageLoader imageLoader = Coil.imageLoader(view.getContext());
            ImageRequest.Builder requestBuilder =
                    new ImageRequest.Builder(view.getContext());
            requestBuilder.data(value1);
            requestBuilder.target(view);
            imageLoader.enqueue(requestBuilder.build());
        }
        if (value2.length() > 0) {
            CircleImageView view = ivTop2;
            ImageLoader imageLoader = Coil.imageLoader(view.getContext());
            ImageRequest.Builder requestBuilder =
                    new ImageRequest.Builder(view.getContext());
            requestBuilder.data(value2);
            requestBuilder.target(view);
            imageLoader.enqueue(requestBuilder.build());
        }
    }

    /**
     * Callers must null-check the result: once fromRoomOwner is true there is no follow view to
     * return.
     */
    public TextView getFollow() {
        if (fromRoomOwner)
            return null;
        return ivFollow;
    }

    /**
     * Stores the flag that getFollow reads, then calls ViewUtils.setVisible on ivFollow with
     * false.
     */
    public void setFromRoomOwner(boolean isOwner){
        fromRoomOwner = isOwner;
        ViewUtils.setVisible(ivFollow, false);
    }

    /**
     * 播主标称行为监听
     */
    public interface OnTitleActionListener {

        /**
         * Click callbacks run on the main thread. onBackClick and onAvatarClick are called
         * straight from this view's lambdas, and only when a listener is set.
         */
        void onRankClick();

        void onFollowClick();

        void onMenuClick();

        void onBackClick();

        void onAvatarClick();
    }
}
