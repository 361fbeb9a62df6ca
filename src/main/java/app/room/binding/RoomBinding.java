package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.room.view.avatar.AvatarLiveCenterView;
import com.star.cosmo.room.view.bottombar.BottomBarView;
import com.star.cosmo.room.view.game.GameView;
import com.star.cosmo.room.view.title.LiveTitleView;
import com.tencent.qgame.animplayer.AnimView;

import symeili.top.aowu.R;

/**
 * Binding of R.layout.room_fragment_party, the party room: title, host seat, seat grid, bottom bar, the activity banners, the animations.
 * The voice room's decoration listeners read it as their databinding.RoomFragmentBinding.
 */
public class RoomBinding implements databinding.RoomFragmentBinding {
    /**
     * Every view field is final and set once in the constructor; findViewById gives null for an id
     * the inflated layout does not contain.
     */
    public final FrameLayout rootView;
    public final LiveTitleView titleView;
    /** The host seat: the centre avatar (its user's avatar, halo, frame, mic, countdown). */
    public final AvatarLiveCenterView avatarLiveCenter;
    /** The host seat's name (the centre avatar's). */
    public final TextView tvHostSeat;
    public final RecyclerView rvSeat;
    public final BottomBarView bottomBar;
    /** The party room's name for its bottom bar, whose 世界 label follows the message tab shown. */
    public final BottomBarView globalView;
    public final GameView gameView;
    /** The gift and entry animations: SVGA files and VAP MP4 files. */
    public final SVGAImageView giftSvga;
    public final AnimView giftVap;
    /** The entry banners (an SVGA with the entering user's name, avatar and levels). */
    public final CosmoSVGAImageView enterSvga;
    /** The top banners (signal 26). */
    public final FrameLayout ffTop;

    /** The room variants' bindings add their own views to the same room views. */
    protected RoomBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.title_view);
        this.avatarLiveCenter = rootView.findViewById(R.id.avatar_live_center);
        // Not looked up in the layout: this is the centre avatar's own name view, so
        // avatarLiveCenter must be assigned before this line.
        this.tvHostSeat = avatarLiveCenter.getTvSeatName();
        this.rvSeat = rootView.findViewById(R.id.rv_seat);
        this.bottomBar = rootView.findViewById(R.id.bottom_bar);
        // The same BottomBarView as bottomBar under a second name; a change made through either
        // field shows in both.
        this.globalView = bottomBar;
        this.gameView = rootView.findViewById(R.id.game_view);
        this.giftSvga = rootView.findViewById(R.id.gift_svga);
        this.giftVap = rootView.findViewById(R.id.gift_vap);
        this.enterSvga = rootView.findViewById(R.id.enter_svga);
        this.ffTop = rootView.findViewById(R.id.ff_top);
    }

    public static RoomBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.room_fragment_party, parent, false);
        // The cast holds only while the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new RoomBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
