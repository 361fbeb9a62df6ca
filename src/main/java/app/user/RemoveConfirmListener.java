package app.user;

import com.star.cosmo.main.user.MyRelationshipViewModel;
import com.star.cosmo.main.user.RelationshipDetailActivity;

import app.dialog.ActionDialog;

/**
 * Confirms removing a relation and sends the request with the current relation status.
 */
public final class RemoveConfirmListener implements ActionDialog.Listener {
   public final RelationshipDetailActivity activity;

   public RemoveConfirmListener(RelationshipDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void positiveClick() {
      RelationshipDetailActivity activity = this.activity;
      MyRelationshipViewModel viewModel = (MyRelationshipViewModel) activity.relationshipViewModel.getValue();
      int userId = activity.getUserId();
      // Unboxing throws if relationStatus has no value yet.
      int relationStatus = ((Number) activity.relationStatus.getValue()).intValue();
      RemoveRequestCallback callback = new RemoveRequestCallback(activity);
      // On success the callback marks the status label as removal requested.
      androidx.lifecycle.d1_2.a(viewModel, new RemoveRelationRequest(viewModel, userId, relationStatus, callback, null));
   }

   @Override
   public final void negativeClick() {
   }
}
