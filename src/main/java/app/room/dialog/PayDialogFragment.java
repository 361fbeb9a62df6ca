package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;

import app.room.binding.SeatManagerBinding;
import app.ui.listeners.ActivityClickHandler;
import app.userdata.UserDataManager;
import card.UserCardLauncher;
import kotlin.collections.CollectionsKt;
import app.ui.listeners.MixedActionClickListener;
import app.ui.listeners.NavigationClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import room.rank.RankClickListener;
import room.rank.RoomClickListener;
import symeili.top.aowu.R;

/**
 * The sheet of a seated user that the owner or an admin opens from the user's seat (also the
 * SeatManagerDialog and PartyRoomFragmentGameListener its other callers name): the user's card,
 * taking the user off the seat, muting or releasing the seat's mic, making or unmaking an admin,
 * kicking the user out of the room, clearing the seat's score. Each row is a kind of the shared
 * click listeners.
 */
public final class PayDialogFragment extends BottomSheetDialogFragment {
    public static final int TYPE = 0;
    public static final int FLAGS = 0;
    public static final int INIT_FLAG = 0;

    public final RoomInfoBean room;
    public final int userId;
    /** The seat's index (0 is the host seat). */
    public final int seatIndex;
    public final SeatBean seat;
    public final boolean isAdmin;
    /** Whether the seat's mic is muted: its row releases it, else mutes it. */
    public final boolean enabled;
    public final Function1<? super SeatBean, Unit> onSeatAction;
    public RoomCommonRepository repository;
    public SeatManagerBinding binding;

    /**
     * isSeatMute is stored as enabled. True means the mic is muted.
     */
    public PayDialogFragment(RoomInfoBean room, int userId, int seatIndex, SeatBean seat, boolean isAdmin,
                             boolean isSeatMute, Function1<? super SeatBean, Unit> onSeatAction) {
        this.room = room;
        this.userId = userId;
        this.seatIndex = seatIndex;
        this.seat = seat;
        this.isAdmin = isAdmin;
        this.enabled = isSeatMute;
        this.onSeatAction = onSeatAction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet);
        // The repository is created here because it needs the attached context.
        repository = new RoomCommonRepository(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SeatManagerBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvName.setText(seat.getUserName());
        // The card row is ActionClickListener2's kind 3, which waits for its other screens; its work is done here.
        binding.tvUserInfo.setOnClickListener(v -> {
            // The card gets the user both as its id and as a one-entry list. The sheet closes
            // right after asking for the card.
            String id = String.valueOf(userId);
            UserCardLauncher.show(id, UserDataManager.Companion.getInstance(), CollectionsKt.listOf(id), false);
            dismiss();
        });
        // The second argument picks the row's kind within each listener class. The same number
        // means different rows in different classes: 3 is kick-out in one and clean-score in
        // another.
        binding.tvHoldDown.setOnClickListener(new RoomClickListener(this, 1));
        // The label reflects the mute state captured when the sheet was built.
        binding.tvMute.setText(enabled ? R.string.room_seat_unmute : R.string.room_seat_mute);
        binding.tvMute.setOnClickListener(new RankClickListener(this, 2));
        binding.tvAdmin.setText(isAdmin ? R.string.room_unset_admin : R.string.room_set_admin);
        binding.tvAdmin.setOnClickListener(new MixedActionClickListener(this, 4));
        binding.tvKickOut.setOnClickListener(new ActivityClickHandler(this, 3));
        binding.tvCleanScore.setOnClickListener(new NavigationClickHandler(this, 3));
        binding.tvCancel.setOnClickListener(new app.ui.listeners.MultiActionClickListener(this, 2));
    }

    /** Told the outcome of taking the user off the seat (0 done, 999 refused): done closes the sheet. */
    public static final class Callback implements Function1<Integer, Unit> {
        private final PayDialogFragment dialog;

        public Callback(PayDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public Unit invoke(Integer code) {
            // code is unboxed for the comparison, so it must not be null. dismiss needs the
            // fragment attached, because the outcome may arrive after the sheet has closed.
            if (code == 0 && dialog.isAdded()) {
                dialog.dismiss();
            }
            // A Function1 implemented in Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }
    }
}
