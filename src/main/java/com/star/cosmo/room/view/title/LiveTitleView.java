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

import gh.AvatarClickListener;

import app.settings.PrivacyClickListener;

import k2.g_2;

import pe.ViewUtils;

import ri.BackClickListener;

import symeili.top.aowu.R;

import app.room.dialog.ModeSwitchClickListener;
import app.room.dialog.ViewClickListener;

/**
 * 直播间顶部 View
 */
public final class LiveTitleView extends LinearLayout {

    /**
     * Views are taken from the inflated layout in the constructor and are never reassigned; other
     * classes read them directly.
     */
    public final CircleImageView ivAnchorAvatar;
    public boolean fromRoomOwner;
    public final TextView ivFollow;
    public final TextView tvName;
    public final TextView tvId;
    public final PrettyNumLabel prettyNumLabel;
    public final TextView tvTop;
    public final CircleImageView ivTop0;
    public final CircleImageView ivTop1;
    public final CircleImageView ivTop2;

    public OnTitleActionListener listener;

    /**
     * The layout is inflated with attachToRoot true, so its children become children of this view.
     * Every id looked up here must exist in room_live_title_bar, or the setOnClickListener calls
     * below fail.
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
        // Each click helper gets this view plus an int tag. Tag 2 is shared by the menu and rank
        // helpers, which are different classes.
        ivBack.setOnClickListener(new BackClickListener(context, this));
        ivFollow.setOnClickListener(new ModeSwitchClickListener(this, 1));
        ivMenu.setOnClickListener(new PrivacyClickListener(this, 2));
        llRank.setOnClickListener(new ViewClickListener(this, 2));
        ivAnchorAvatar.setOnClickListener(new AvatarClickListener(this, 3));
    }

    /**
     * Loads the anchor avatar as a 20dp thumbnail URL, then fills the id, pretty number and name.
     * The top label is cleared on every bind.
     */
    public void bindRoomInfo(String roomName, String roomId, String anchorAvatar,
                             String prettyNumber, Boolean setNum) {
        String value0 = StringKt.imageThumbnail20dp(anchorAvatar);
        g_2 imageLoader = k2.a_2.a(ivAnchorAvatar.getContext());
        u2.g_2.a_2 requestBuilder =
                new u2.g_2.a_2(ivAnchorAvatar.getContext());
        requestBuilder.c = value0;
        requestBuilder.e(ivAnchorAvatar);
        imageLoader.a(requestBuilder.a());
        if ("".length() > 0) {
            String value1 = StringKt.imageThumbnail20dp("");
            CircleImageView view = ivTop0;
            g_2 imageLoader1 = k2.a_2.a(view.getContext());
            u2.g_2.a_2 requestBuilder1 =
                    new u2.g_2.a_2(view.getContext());
            requestBuilder1.c = value1;
            requestBuilder1.e(view);
            imageLoader1.a(requestBuilder1.a());
        }
        if ("".length() > 0) {
            String value1 = StringKt.imageThumbnail20dp("");
            CircleImageView view = ivTop1;
            g_2 imageLoader1 = k2.a_2.a(view.getContext());
            u2.g_2.a_2 requestBuilder1 =
                    new u2.g_2.a_2(view.getContext());
            requestBuilder1.c = value1;
            requestBuilder1.e(view);
            imageLoader1.a(requestBuilder1.a());
        }

        if ("".length() > 0) {
            String value1 = StringKt.imageThumbnail20dp("");
            CircleImageView view = ivTop2;
            g_2 imageLoader1 = k2.a_2.a(view.getContext());
            u2.g_2.a_2 requestBuilder1 =
                    new u2.g_2.a_2(view.getContext());
            requestBuilder1.c = value1;
            requestBuilder1.e(view);
            imageLoader1.a(requestBuilder1.a());
        }

        tvId.setText(roomId);
        // Passes 10 and null through to PrettyNumLabel unchanged, along with the caller's
        // prettyNumber and setNum.
        prettyNumLabel.setNumber(prettyNumber, setNum, 10, null);
        tvName.setText(roomName);
        tvTop.setText("");
    }

    /**
     * Each slot loads only when its URL is non-empty, so an empty string keeps that slot's
     * previous image. A null argument throws. URLs are used as given, not converted to thumbnails.
     */
    public void loadTopAvatars(String value0, String value1, String value2) {
        if (value0.length() > 0) {
            CircleImageView view = ivTop0;
            g_2 imageLoader = k2.a_2.a(view.getContext());
            u2.g_2.a_2 requestBuilder =
                    new u2.g_2.a_2(view.getContext());
            requestBuilder.c = value0;
            requestBuilder.e(view);
            imageLoader.a(requestBuilder.a());
        }
        if (value1.length() > 0) {
            CircleImageView view = ivTop1;
            g_2 imageLoader = k2.a_2.a(view.getContext());
            u2.g_2.a_2 requestBuilder =
                    new u2.g_2.a_2(view.getContext());
            requestBuilder.c = value1;
            requestBuilder.e(view);
            imageLoader.a(requestBuilder.a());
        }
        if (value2.length() > 0) {
            CircleImageView view = ivTop2;
            g_2 imageLoader = k2.a_2.a(view.getContext());
            u2.g_2.a_2 requestBuilder =
                    new u2.g_2.a_2(view.getContext());
            requestBuilder.c = value2;
            requestBuilder.e(view);
            imageLoader.a(requestBuilder.a());
        }
    }

    /**
     * Returns null for the room owner, so callers must null-check before using the follow view.
     */
    public TextView getFollow() {
        if (fromRoomOwner)
            return null;
        return ivFollow;
    }

    /**
     * Hides the follow view whether isOwner is true or false; nothing here shows it again.
     */
    public void setFromRoomOwner(boolean isOwner){
        fromRoomOwner = isOwner;
        ViewUtils.setVisible(ivFollow, false);
    }

    /**
     * 播主标称行为监听
     */
    public interface OnTitleActionListener {

        void onMenuClick();

        void onFollowClick();

        void onRankClick();

        void onBackClick();

        void onAvatarClick();
    }
}
