package room.rank;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.x_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.bean.SeatBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.gift.RoomManager;
import o6.e_2;
import views.ViewUtils;

import symeili.top.aowu.R;

/**
 * Row adapter for the room's online-user list. Seat occupancy, the host seat and the owner id are
 * read once at construction, so later seat changes are not reflected until a new adapter is built.
 */
public final class OnlineUserAdapter extends g6.j_2 implements e_2 {
    public final Activity activity;
    public final HashSet<Integer> seatUserIds;
    public final SeatBean ownSeat;
    public final int ownerId;

    /**
     * Returns the index of the first seat whose user id is null or empty, or -1 when every seat is
     * taken or the seat list is empty.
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


    public OnlineUserAdapter(x_2 activity, ArrayList<OnlineUserBean.User> data) {
        super(R.layout.room_item_online, data);
        this.activity = activity;
        seatUserIds = new HashSet<>();
        ownSeat = RoomManager.Companion.getInstance().hostSeat;
        ownerId = RoomManager.Companion.getInstance().getRoomInfo().getOwner_id();
        // Collects the user ids of occupied seats. Empty and null ids mean a free seat and are
        // skipped; any other id must parse as an int or construction throws NumberFormatException.
        for (SeatBean seatBean : RoomManager.Companion.getInstance().seatList) {
            if ("".equals(seatBean.getUserId())) {
                continue;
            }
            if (seatBean.getUserId() != null) {
                seatUserIds.add(Integer.parseInt(seatBean.getUserId()));
            }
        }
    }


    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        OnlineUserBean.User item = (OnlineUserBean.User) o;
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_pick_on_seat = holder.getView(R.id.tv_pick_on_seat);
        TextView tv_kick_out = holder.getView(R.id.tv_kick_out);
        ImageView iv_new_user = holder.getView(R.id.iv_new_user);
        String avatar = StringKt.avatarGifOrJpgThumbnail(item.getAvatar());
        k2.g_2 imageLoader = k2.a_2.a(activity);
        u2.g_2.a_2 builder = new u2.g_2.a_2(iv_img.getContext());
        builder.c = avatar;
        a1.d_2.b(builder, iv_img, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader);
        tv_name.setText(item.getNickname());

        // Every button is reset to visible first because recycled holders keep the visibility set
        // for the previous row.
        ViewUtils.setVisible(tv_status, true);
        ViewUtils.setVisible(tv_pick_on_seat, true);
        ViewUtils.setVisible(tv_kick_out, true);
        // create_time is in seconds, so it is compared with the current time divided by 1000. A
        // user counts as new for 86400 seconds after creation, e.g. created at 1000 shows the
        // badge until 87400.
        boolean b = (item.getCreate_time() + 24 * 60 * 60) > System.currentTimeMillis() / 1000;
        ViewUtils.setVisible(iv_new_user, b);
        //self
        RoomManager.Companion.getInstance();
        // The current user gets no actions on their own row.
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
                Integer seatUserId = rm.i_2.d(userId);
                isOnSeat = seatUserId != null && item.getUser_id() == seatUserId.intValue();
            }
            if (isOnSeat) {
                ViewUtils.setVisible(tv_pick_on_seat, false);
            }
        }
        tv_status.setOnClickListener(new StatusClickListener(item, 0));
        tv_pick_on_seat.setOnClickListener(new PickOnSeatClickListener(this, item, holder));
        tv_kick_out.setOnClickListener(new KickOutClickListener(item, this));
        iv_img.setOnClickListener(new AvatarClickListener(item, 0));
    }
}
