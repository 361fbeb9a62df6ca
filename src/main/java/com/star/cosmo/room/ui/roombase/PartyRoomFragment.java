package com.star.cosmo.room.ui.roombase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.view.bottombar.BottomBarView;
import com.star.cosmo.room.view.title.LiveTitleView;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.util.ArrayList;
import java.util.List;

import app.gift.RoomManager;
import app.home.HiltFragment;
import app.room.binding.RoomBinding;
import kotlin.Unit;
import symeili.top.aowu.R;
import toast.ToastUtils;

/**
 * The party room: the title (room name, id, owner), the host seat and the seat grid, and the bottom
 * bar. It enters the voice room of the room its activity loaded, and shows the seats the voice room
 * reports through RoomManager and its view model. The room variants (RoomFragment) override the
 * title and bottom-bar wiring and the hooks.
 */
public class PartyRoomFragment extends HiltFragment {

    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_FLAG = 0;
    public static final int TYPE = 0;

    public ViewBinding mBinding;
    public final SeatGridAdapter seatAdapter = new SeatGridAdapter();
    /** A room to enter once this one is left (switching rooms), or null. */
    public Integer pendingEnterRoom;
    private RoomBaseViewModel viewModel;

    @Override
    protected void inject(Object component) {
        // Nothing is field-injected: the view models come from the DI graph's factory.
    }

    public RoomBaseViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RoomBaseViewModel.class);
        }
        return viewModel;
    }

    /** The room screen's view model, holding the room it loaded. */
    public RoomCommonViewModel getRoomViewModel() {
        return new ViewModelProvider(requireActivity()).get(RoomCommonViewModel.class);
    }

    public int getRoomId() {
        return requireActivity().getIntent().getIntExtra("extraRoomId", 0);
    }

    public TRTCVoiceRoom getTrtcVoiceRoom() {
        return TRTCVoiceRoom.sharedInstance(requireContext());
    }

    public ViewBinding getBinding() {
        return mBinding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = RoomBinding.inflate(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RoomBinding binding = (RoomBinding) mBinding;
        binding.rvSeat.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.rvSeat.setAdapter(seatAdapter);
        bindTitleView();
        bindBottomBar();
        RoomBaseViewModel model = getViewModel();
        model.setRoomId(getRoomId());
        model.roomInfo.observe(getViewLifecycleOwner(), this::showRoomInfo);
        model.bigHeadSeat.observe(getViewLifecycleOwner(), this::showHostSeat);
        model.setSeatListListener(seats -> {
            List<SeatBean> copy = new ArrayList<>(seats);
            view.post(() -> seatAdapter.submit(copy));
        });
        RoomManager.getInstance().roomListener = model;
        RoomInfoBean info = getRoomViewModel().getRoomInfo().getValue();
        if (info != null) {
            model.roomInfo.setValue(info);
            enterRoom(info);
        }
    }

    /** Enters the voice room; the seats follow from the voice room's seat list. */
    public void enterRoom(RoomInfoBean info) {
        RoomManager manager = RoomManager.getInstance();
        manager.roomInfo = info;
        manager.enterRoom(info.getRoom_id(), (code, msg, state) -> {
            if (code == 0) {
                onEnterRoomSuccess();
            } else if (code == -999) {
                // Already in this room: show the seats the voice room holds.
                getViewModel().updateSeatList(manager.seatList);
                getViewModel().updateBigHead(manager.hostSeat);
            } else {
                ToastUtils.show(msg);
            }
            return Unit.INSTANCE;
        });
    }

    private void showRoomInfo(RoomInfoBean info) {
        LiveTitleView titleView = ((RoomBinding) mBinding).titleView;
        titleView.tvName.setText(info.getRoom_name());
        titleView.tvId.setText(getString(R.string.room_id, info.getRoom_number() != null ? info.getRoom_number() : String.valueOf(info.getRoom_id())));
    }

    private void showHostSeat(SeatBean seat) {
        TextView host = ((RoomBinding) mBinding).tvHostSeat;
        String name = seat != null ? seat.getUserName() : null;
        host.setText(name != null && !name.isEmpty() ? name : getString(R.string.room_host_seat_empty));
    }

    /** The title's buttons: back minimises the room. */
    public void bindTitleView() {
        ((RoomBinding) mBinding).titleView.listener = new LiveTitleView.OnTitleActionListener() {
            @Override
            public void onMenuClick() {
            }

            @Override
            public void onFollowClick() {
            }

            @Override
            public void onRankClick() {
            }

            @Override
            public void onBackClick() {
                minimizeRoom();
            }

            @Override
            public void onAvatarClick() {
            }
        };
    }

    /** The bottom bar's buttons: the microphone and minimising. */
    public void bindBottomBar() {
        ((RoomBinding) mBinding).bottomBar.listener = new BottomBarView.BottomBarListener() {
            @Override
            public void onEnterClicked() {
            }

            @Override
            public void onEnterSuccess() {
                RoomManager.getInstance().toggleMicrophone();
            }

            @Override
            public void onGiftClicked() {
            }

            @Override
            public void onMicClicked() {
            }

            @Override
            public void onMinimizeClicked() {
                minimizeRoom();
            }

            @Override
            public void onSortMicChanged(boolean open) {
            }
        };
    }

    /** Entered the voice room. */
    public void onEnterRoomSuccess() {
    }

    public void onResumeBase() {
    }

    public void onPauseBase() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeBase();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseBase();
    }

    /** Leaves the room screen while staying in the room. */
    public void minimizeRoom() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Shows a hint on the chat entry. */
    public void showEnterHint() {
        ToastUtils.show(getString(R.string.room_input_hint));
    }

    /** The seat grid: each seat's number when empty, else who sits on it. */
    public static final class SeatGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<SeatBean> seats = new ArrayList<>();

        public void submit(List<SeatBean> seats) {
            this.seats = seats;
            notifyDataSetChanged();
        }

        public List<SeatBean> getSeats() {
            return seats;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_item_seat, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SeatBean seat = seats.get(position);
            TextView name = (TextView) holder.itemView;
            String user = seat.getUserName() != null ? seat.getUserName() : seat.getUserId();
            name.setText(user != null && !user.isEmpty() ? user
                    : name.getResources().getString(R.string.room_seat_empty, position + 1));
        }

        @Override
        public int getItemCount() {
            return seats.size();
        }
    }
}
