/*
 * One listener type is shared by two dialogs, and the action number picks the behaviour. Action 0
 * puts a GameSingingDialog into normal mode: it sets rank type 5, swaps the stand background,
 * hides the default animation and shows the static centre image, stops that animation, plays the
 * normal background animation and then calls redemption. Any other action launches
 * MicRecountAction on a MicControlDialog's lifecycle scope; MicControlDialog wires its recount row
 * with action 1.
 */
package app.room.dialog;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qgame.animplayer.AnimView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.room.databinding.CenterAnimBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import pe.ViewUtils;

public final class GameStateClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialogFragment dialog;

    public GameStateClickListener(BottomSheetDialogFragment eVar, int i) {
        this.action = i;
        this.dialog = eVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetDialogFragment eVar = this.dialog;
        switch (i) {
            case 0: {
                // switches the game to normal mode
                GameSingingDialog gameSingingDialog = (GameSingingDialog) eVar;
                Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                // Normal mode uses rank type 5 and the advanced mode in ModeSwitchClickListener
                // uses 6; redemption runs last, so it sees the new value.
                gameSingingDialog.rankType = 5;
                CenterAnimBinding binding = gameSingingDialog.binding;
                // binding is filled when the dialog's view is created; every read is checked
                // again, and a click before that throws the late-init error.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.rlGameStand.setBackgroundResource(R.mipmap.game_normal_bg);
                CenterAnimBinding binding1 = gameSingingDialog.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView ivDefaultAnim = binding1.ivDefaultAnim;
                ViewUtils.setVisible(ivDefaultAnim, false);
                CenterAnimBinding binding2 = gameSingingDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivCenter = binding2.ivCenter;
                ViewUtils.setVisible(ivCenter, true);
                CenterAnimBinding binding3 = gameSingingDialog.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Stops the default animation that advanced mode plays, so it does not keep
                // running while hidden.
                binding3.ivDefaultAnim.stopPlay();
                CenterAnimBinding binding4 = gameSingingDialog.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView ivBg = binding4.ivBg;
                GameSingingDialog.Companion.playAnimation(ivBg, gameSingingDialog.getNormalBgUrl());
                // Called after the rank type and the visuals have both switched.
                gameSingingDialog.redemption();
                return;
            }
            default: {
                MicControlDialog micControlDialog = (MicControlDialog) eVar;
                Intrinsics.checkNotNullParameter(micControlDialog, "this$0");
                // lifecycleScope ties the coroutine to the dialog's lifecycle, so it is cancelled
                // when the dialog is destroyed; launch supplies the continuation, so null is
                // passed here.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(micControlDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MicRecountAction(micControlDialog, null));
                return;
            }
        }
    }
}
