/*
 * Binds the online-user list of a room, where each row shows a user's avatar and name, a new-user
 * badge, and buttons to view the profile, pick the user onto a seat, or kick them out. At
 * construction it snapshots seat occupancy, the host seat and the owner id from the shared room
 * manager; later seat changes are not reflected until a new adapter is built. Each bind resets the
 * three buttons to visible, then hides them by rule: all three for the current user, pick for
 * users already seated, kick for the owner, and pick for an owner sitting in the host seat. It
 * also supports load-more paging through the list library's module.
 */
package room.rank;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.bean.SeatBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.gift.RoomManager;
import app.room.rank.UserPageClickListener;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;
import pe.ViewUtils;

import symeili.top.aowu.R;

public final class OnlineUserAdapter extends BaseQuickAdapter<OnlineUserBean.User, BaseViewHolder> implements LoadMoreModule {
    public final Activity activity;
    /**
     * User ids that held a seat when the adapter was built, used to hide the pick-on-seat button.
     */
    public final HashSet<Integer> seatUserIds;
    public final SeatBean ownSeat;
    public final int ownerId;

    /**
     * Scans the room manager's seat list in order and returns the index of the first seat whose
     * user id is null or empty, or -1 when all are taken; seats ["7", "", null] give 1.
     */
    public static int findEmptySeat() {
        int index = -1;
        List<SeatBean> seats = RoomManager.Companion.getInstance().seatList;
        int seatSize = seats.size();
        for (int i = 0; i < seatSize; i++) {
            SeatBean seatBean = seats.get(i);
            if (seatBean.getUserId() == null) {
                index = i;
                break;
            } else if ("".equals(seats.get(i).getUserId())) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Reads room state once here, so the room manager must already hold the seat list, host seat
     * and room info.
     */
    public OnlineUserAdapter(FragmentActivity activity, List<OnlineUserBean.User> data) {
        super(R.layout.room_item_online, data);
        this.activity = activity;
        seatUserIds = new HashSet<>();
        ownSeat = RoomManager.Companion.getInstance().hostSeat;
        ownerId = RoomManager.Companion.getInstance().getRoomInfo().getOwner_id();
        for (SeatBean seatBean : RoomManager.Companion.getInstance().seatList) {
            // Empty and null ids mark free seats and are skipped; any other id must be numeric or
            // parseInt throws and construction fails.
            if ("".equals(seatBean.getUserId())) {
                continue;
            }
            if (seatBean.getUserId() != null) {
                seatUserIds.add(Integer.parseInt(seatBean.getUserId()));
            }
        }
    }


    @Override
    public final void convert(BaseViewHolder holder, OnlineUserBean.User item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_pick_on_seat = holder.getView(R.id.tv_pick_on_seat);
        TextView tv_kick_out = holder.getView(R.id.tv_kick_out);
        ImageView iv_new_user = holder.getView(R.id.iv_new_user);
        String avatar = StringKt.avatarGifOrJpgThumbnail(item.getAvatar());
        ImageLoader imageLoader = Coil.imageLoader(activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(iv_img.getContext()).data(avatar);
        builder.placeholder(R.mipmap.common_default_avatar);
        builder.error(R.mipmap.common_default_avatar);
        builder.target(iv_img);
        imageLoader.enqueue(builder.build());
        tv_name.setText(item.getNickname());

        // Buttons are first made visible because recycled rows may still carry the hidden state of
        // an earlier user.
        ViewUtils.setVisible(tv_status, true);
        ViewUtils.setVisible(tv_pick_on_seat, true);
        ViewUtils.setVisible(tv_kick_out, true);
        // Creation time is compared in seconds: a user created within the last 86400 seconds (one
        // day) gets the new-user badge.
        boolean b = (item.getCreate_time() + 24 * 60 * 60) > System.currentTimeMillis() / 1000;
        ViewUtils.setVisible(iv_new_user, b);
        //self
        RoomManager.Companion.getInstance();
        // The current user gets no profile, pick or kick button on their own row.
        if (RoomManager.getSelfUserId() == item.getUser_id()) {
            ViewUtils.setVisible(tv_status, false);
            ViewUtils.setVisible(tv_pick_on_seat, false);
            ViewUtils.setVisible(tv_kick_out, false);
        }
        //on seat
        if (seatUserIds.contains(item.getUser_id())) {
            ViewUtils.setVisible(tv_pick_on_seat, false);
        }

        //owner
        if (item.getUser_id() == ownerId) {
            ViewUtils.setVisible(tv_kick_out, false);
            String userId = ownSeat.getUserId();
            boolean isOnSeat = false;
            if (userId != null) {
                Integer seatUserId = StringsKt.toIntOrNull(userId);
                isOnSeat = seatUserId != null && item.getUser_id() == seatUserId.intValue();
            }
            if (isOnSeat) {
                ViewUtils.setVisible(tv_pick_on_seat, false);
            }
        }
        tv_status.setOnClickListener(new UserPageClickListener(item.getUser_id()));
        // Pick and kick listeners receive this adapter so they can act on the list after the
        // user's action.
        tv_pick_on_seat.setOnClickListener(new PickOnSeatClickListener(this, item, holder));
        tv_kick_out.setOnClickListener(new KickOutClickListener(item, this));
        iv_img.setOnClickListener(new UserPageClickListener(item.getUser_id()));
    }
}
