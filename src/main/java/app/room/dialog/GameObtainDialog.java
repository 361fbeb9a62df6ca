/*
 * Fragment dialog that lists the gifts in a Redemption and offers a confirm button. onCreate
 * applies the bottom-sheet style, onCreateView inflates and stores the binding, and onViewCreated
 * fills the gift list, rounds the button's corners and attaches its click handler. When the
 * redemption is null or holds no gifts, the list is left without an adapter.
 */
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

import app.di.RetrofitProvider;
import utils.ViewUtil;
import dagger.hilt.android.EntryPointAccessors;
import app.room.api.RoomApi;
import room.rank.GameObtainClickListener;
import app.room.databinding.GameObtainBinding;
import util.DensityUtil;
import kotlin.jvm.internal.Intrinsics;
import room.adapter.GiftAdapter;
import kotlin.collections.CollectionsKt;

import symeili.top.aowu.R;

public final class GameObtainDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public GameObtainBinding binding;
    /**
     * Nullable; a null value is handled the same as an empty gift list.
     */
    public final Redemption redemption;

    public GameObtainDialog(Redemption redemption) {
        this.redemption = redemption;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL with the given theme; it has to be set in
        // onCreate, before the dialog is built.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        RoomApi roomApi = EntryPointAccessors.fromApplication(context, RetrofitProvider.class).getRetrofit().create(RoomApi.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GameObtainBinding binding = GameObtainBinding.inflate(inflater, container);
        this.binding = binding;
        View view = binding.getRoot();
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
        // A null redemption and a null list both collapse to null here.
        Collection giftList = (Collection) (redemption != null ? redemption.getGift_list() : null);
        // isEmpty stays true for a null or empty list, so only a non-empty list gets an adapter.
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
            // The adapter receives a mutable list built by CollectionsKt.toMutableList from the
            // gift collection.
            GiftAdapter adapter = new GiftAdapter(CollectionsKt.toMutableList(giftList));
            listBinding.rvList.setAdapter(adapter);
        }

        GameObtainBinding cornerBinding = this.binding;
        if (cornerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The radius is 30 dp converted to pixels for the current screen density.
        ViewUtil.setCornerRadius(DensityUtil.dp2px(30.0f), cornerBinding.tvOk);

        GameObtainBinding clickBinding = this.binding;
        if (clickBinding != null) {
            // The confirm click is handled by GameObtainClickListener with action code 1 and this
            // dialog as target.
            clickBinding.tvOk.setOnClickListener(new GameObtainClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
