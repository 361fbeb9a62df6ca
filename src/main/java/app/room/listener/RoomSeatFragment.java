/*
 * Seat room screen on RoomBaseFragment. It adds click handling to the charm and order icons, sets
 * the title's owner mode from RoomManager, and watches the view model's selected seat so the order
 * icon shows only when that seat holds the current user.
 */
package app.room.listener;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import app.annotation.FragmentMarker;
import app.gift.RoomManager;
import app.room.binding.RoomSeatBinding;
import app.room.dialog.DialogClickListener2;
import pe.ViewUtils;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import room.message.LambdaObserver;
import room.rank.GameObtainClickListener;

@FragmentMarker
public final class RoomSeatFragment extends RoomBaseFragment {

    public static final int ORDER_SEAT_INDEX = 0;

    @Override
    public final void setupCharmClick() {
        super.setupCharmClick();
        ImageView ivCharm = ((RoomSeatBinding) mBinding).ivCharm;
        // super runs first, so this listener replaces any click listener the base class put on
        // ivCharm.
        ivCharm.setOnClickListener(new GameObtainClickListener(this, 3));
    }

    @Override
    public final void setupTitleView() {
        super.setupTitleView();
        RoomSeatBinding binding = (RoomSeatBinding) mBinding;
        // Owner mode follows RoomManager.isSelfOwner at setup time and is not re-read later in
        // this class.
        binding.titleView.setFromRoomOwner(RoomManager.Companion.getInstance().isSelfOwner());
        ((RoomSeatBinding) mBinding).ivOrder.setOnClickListener(new DialogClickListener2(this, 2));
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        LiveData<SeatBean> selectedSeat = getViewModel().selectedSeat;
        // The fragment is the lifecycle owner, so LiveData delivers updates only while it is at
        // least started and drops the observer when it is destroyed.
        selectedSeat.observe(this, new LambdaObserver(1, new SeatOrderCallback()));
    }

    // Shows the order button only when the selected seat belongs to the current user.
    final class SeatOrderCallback extends Lambda<Unit> implements Function1<SeatBean, Unit> {
        SeatOrderCallback() {
            super(1);
        }

        @Override
        public final Unit invoke(SeatBean b) {
            // A null seat leaves the icon's visibility as it was.
            if (b != null) {
                RoomManager.Companion.getInstance();
                int selfUserId = RoomManager.getSelfUserId();
                // The ids are compared as strings: a self id of 1024 becomes "1024" and must equal
                // getUserId exactly, so "1024" shows the icon and any other value hides it.
                boolean isSelf = Intrinsics.areEqual(String.valueOf(selfUserId), b.getUserId());
                ImageView ivOrder = ((RoomSeatBinding) mBinding).ivOrder;
                Intrinsics.checkNotNullExpressionValue(ivOrder, "mBinding.ivOrder");
                ViewUtils.setVisible(ivOrder, isSelf);
            }
            return Unit.INSTANCE;
        }
    }
}
