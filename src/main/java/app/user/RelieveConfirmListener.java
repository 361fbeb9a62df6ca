/*
 * Handles the answer to the relieve-relation dialog. On confirm it reads the partner's user id and
 * current relation status from the detail activity. It then launches the relieve request in the
 * relationship view model's scope, with RelieveSuccessCallback receiving the result; cancel does
 * nothing here.
 */
package app.user;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.star.cosmo.main.user.MyRelationshipViewModel;
import com.star.cosmo.main.user.RelationshipDetailActivity;

import app.dialog.ActionDialog;

public final class RelieveConfirmListener implements ActionDialog.Listener {
   public final RelationshipDetailActivity activity;

   public RelieveConfirmListener(RelationshipDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void positiveClick() {
      RelationshipDetailActivity activity = this.activity;
      MyRelationshipViewModel viewModel = (MyRelationshipViewModel) activity.relationshipViewModel.getValue();
      int userId = activity.getRelationUserId();
      // The status holder's value is unboxed, so it must hold a number when the dialog is
      // confirmed.
      int relationStatus = ((Number) activity.relationStatus.getValue()).intValue();
      RelieveSuccessCallback callback = new RelieveSuccessCallback(activity);
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RelieveRelationRequest(viewModel, userId, relationStatus, callback));
   }

   @Override
   public final void negativeClick() {
   }
}
