package app.relationship;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.star.cosmo.mine.ui.relationship.RelationshipActivity;

import app.room.dialog.CapsuleToysDialog;
import app.room.dialog.MicRelationDialog;
import app.room.dialog.SelectionDialogFragment;
import app.room.dialog.MakeWishPurchaseDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener for several screens; mType picks the action and mActivity must be of the
 * class that case casts to.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mType;
    public final Object mActivity;

    public ClickHandler(Object activity, int type) {
        this.mType = type;
        this.mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.mType;
        Object target = this.mActivity;
        // Types other than 0, 1 and 2 all go to the default branch, which needs a
        // WishPurchaseCoinDialog.
        switch (type) {
            case 0: {
                ComponentActivity activity = (RelationshipActivity) target;
                int classInit = RelationshipActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                CapsuleToysDialog capsuleToysDialog = (CapsuleToysDialog) target;
                int stateIdle = CapsuleToysDialog.STATE_IDLE;
                Intrinsics.checkNotNullParameter(capsuleToysDialog, "this$0");
                capsuleToysDialog.dismiss();
                return;
            }
            case 2: {
                MicRelationDialog micRelationDialog = (MicRelationDialog) target;
                int defaultGroup = MicRelationDialog.DEFAULT_GROUP;
                Intrinsics.checkNotNullParameter(micRelationDialog, "this$0");
                SelectionDialogFragment selectionDialog = new SelectionDialogFragment(
                        new MicRelationDialog.MicRelationMinuteSelector(micRelationDialog));
                selectionDialog.show(micRelationDialog.getParentFragmentManager(), selectionDialog.getTag());
                return;
            }
            default: {
                MakeWishPurchaseDialog wishPurchaseCoinDialog = (MakeWishPurchaseDialog) target;
                int defaultValue = MakeWishPurchaseDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(wishPurchaseCoinDialog, "this$0");
                // Submits the purchase in a coroutine so the click handler returns at once.
                wishPurchaseCoinDialog.submit();
                return;
            }
        }
    }
}
