/*
 * A bottom sheet that lists user scores under a title supplied at construction. onCreate sets the
 * sheet style and builds the repository from the context. onCreateView inflates the view binding.
 * onViewCreated launches the score load on the lifecycle scope, then attaches an empty adapter
 * with an item click listener and sets the title. The load is launched before adapter and title
 * are set, so the steps in onViewCreated run in that order.
 */
package app.room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.room.listener.ScoreItemClickListener;
import databinding.UserScoreDialogBinding;
import room.adapter.UserScoreAdapter;
import symeili.top.aowu.R;

public final class UserScoreDialog extends BottomSheetDialogFragment {

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    public UserScoreAdapter adapter;

    /**
     * Assigned in onCreateView, and every later read checks it and throws if it is still unset.
     */
    public UserScoreDialogBinding binding;

    /**
     * Created in onCreate, once the fragment is attached and a context exists.
     */
    public RoomCommonRepository helper;

    /**
     * Shown in tvTitle at the end of onViewCreated.
     */
    public final String title;
    public final int score;

    public UserScoreDialog(String title, int score) {
        this.title = title;
        this.score = score;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; the room_user_score theme sets the sheet's look.
        setStyle(0, R.style.room_user_score);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.helper = new RoomCommonRepository(requireContext);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated against the container without attaching; the returned root becomes the
        // fragment's view.
        UserScoreDialogBinding userScoreDialogBinding = UserScoreDialogBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = userScoreDialogBinding;
        return userScoreDialogBinding.getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Only passes through, so closing the sheet starts no extra work here.
        super.onDismiss(dialogInterface);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Tied to the fragment's lifecycle scope, so the load is cancelled when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserScoreLoaderCoroutine(this, null));
        // Starts with an empty list, so no rows appear until data reaches the adapter.
        this.adapter = new UserScoreAdapter(new ArrayList());
        UserScoreDialogBinding userScoreDialogBinding = this.binding;
        if (userScoreDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = userScoreDialogBinding.rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvList");
        UserScoreAdapter scoreAdapter = this.adapter;
        if (scoreAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(scoreAdapter);
        UserScoreAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Item clicks go to ScoreItemClickListener, set after the adapter is attached to the list.
        clickAdapter.setOnItemClickListener(new ScoreItemClickListener());
        UserScoreDialogBinding userScoreDialogBinding2 = this.binding;
        if (userScoreDialogBinding2 != null) {
            userScoreDialogBinding2.tvTitle.setText(this.title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
