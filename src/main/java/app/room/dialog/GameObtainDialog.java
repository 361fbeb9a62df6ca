package app.room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.room.bean.Redemption;

import java.util.Collection;

import app.common.EntryPointHelper;
import app.common.ViewOutlineUtils;
import app.di.AppEntryPoint;
import app.room.api.RoomApi;
import room.rank.GameObtainClickListener;
import app.room.databinding.GameObtainBinding;
import app.util.DensityUtils;
import jm.Intrinsics;
import jm.LayoutInflaterBinder;
import room.adapter.GiftAdapter;
import wl.CollectionUtils;

import symeili.top.aowu.R;

/**
 * Bottom-sheet style dialog listing the gifts obtained from a redemption.
 */
public final class GameObtainDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public GameObtainBinding binding;
    public final Redemption redemption;

    /**
     * The redemption may be null; the view then shows no gift list.
     */
    public GameObtainDialog(Redemption redemption) {
        this.redemption = redemption;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.room_emoji_AppBottomSheet);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The API instance is created from the application's Retrofit entry point and depends on
        // the context being attached by now.
        RoomApi roomApi = ((AppEntryPoint) EntryPointHelper.get(context, AppEntryPoint.class)).retrofit().create(RoomApi.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GameObtainBinding binding = (GameObtainBinding) LayoutInflaterBinder.inflate(inflater, "inflater", inflater, R.layout.room_dialog_game_obtain, container, "inflate(inflater, R.layo…obtain, container, false)");
        this.binding = binding;
        View view = binding.f;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Redemption redemption = this.redemption;
        // A null redemption and a null gift list are treated the same as an empty list.
        Collection giftList = (Collection) (redemption != null ? redemption.getGift_list() : null);
        boolean isEmpty = true;
        if (giftList != null && !giftList.isEmpty()) {
            isEmpty = false;
        }
        if (!isEmpty) {
            GameObtainBinding listBinding = this.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The adapter gets a mutable copy, so later changes inside the adapter do not touch
            // the redemption's list.
            GiftAdapter adapter = new GiftAdapter(CollectionUtils.toMutableList(giftList));
            listBinding.p.setAdapter(adapter);
        }

        GameObtainBinding cornerBinding = this.binding;
        if (cornerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Corners are rounded at 30 dp converted to pixels for the current screen density.
        ViewOutlineUtils.clipRoundCorners(DensityUtils.dp2px(this, 30.0f), cornerBinding.o);

        GameObtainBinding clickBinding = this.binding;
        if (clickBinding != null) {
            // The same rounded view also takes the click action handled by listener type 1.
            clickBinding.o.setOnClickListener(new GameObtainClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
