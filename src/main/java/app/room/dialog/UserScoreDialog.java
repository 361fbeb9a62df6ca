package app.room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.room.listener.ScoreItemClickListener;
import databinding.UserScoreDialogBinding;
import room.adapter.UserScoreAdapter;
import symeili.top.aowu.R;

public final class UserScoreDialog extends BottomSheetDialogFragment {

    public UserScoreAdapter adapter;

    public UserScoreDialogBinding binding;

    public RoomCommonRepository helper;

    public final String title;
    public final int score;

    public UserScoreDialog(String title, int score) {
        this.title = title;
        this.score = score;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.room_user_score);
        Context requireContext = requireContext();
        jm.k_2.e(requireContext, "requireContext()");
        this.helper = new RoomCommonRepository(requireContext);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        UserScoreDialogBinding userScoreDialogBinding = (UserScoreDialogBinding) jm.j_2.b(layoutInflater, "inflater", layoutInflater, R.layout.room_dialog_user_score, viewGroup, "inflate(inflater, R.layo…_score, container, false)");
        this.binding = userScoreDialogBinding;
        return userScoreDialogBinding.getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDismiss(DialogInterface dialogInterface) {
        jm.k_2.f(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        jm.k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        androidx.lifecycle.k_2.g(androidx.lifecycle.d0_2.e(this), null, 0, new UserScoreLoaderCoroutine(this, null), 3);
        this.adapter = new UserScoreAdapter(new ArrayList());
        UserScoreDialogBinding userScoreDialogBinding = this.binding;
        if (userScoreDialogBinding == null) {
            jm.k_2.m("binding");
            throw null;
        }
        RecyclerView recyclerView = userScoreDialogBinding.rvList;
        jm.k_2.e(recyclerView, "binding.rvList");
        UserScoreAdapter scoreAdapter = this.adapter;
        if (scoreAdapter == null) {
            jm.k_2.m("adapter");
            throw null;
        }
        recyclerView.setAdapter(scoreAdapter);
        UserScoreAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            jm.k_2.m("adapter");
            throw null;
        }
        clickAdapter.setOnItemClickListener(new ScoreItemClickListener());
        UserScoreDialogBinding userScoreDialogBinding2 = this.binding;
        if (userScoreDialogBinding2 != null) {
            userScoreDialogBinding2.tvTitle.setText(this.title);
        } else {
            jm.k_2.m("binding");
            throw null;
        }
    }
}
