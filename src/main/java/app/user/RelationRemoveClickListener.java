/*
 * On confirmation, opens the relation-removal dialog for the relation screen's user. It passes the
 * user's id and avatar, plus a callback that reloads the relation list and count.
 */
package app.user;

import com.star.cosmo.main.user.RelationActivity;

import app.relation.ConfirmDialog;

public final class RelationRemoveClickListener implements ConfirmDialog.Callback {
   public final RelationActivity activity;

   public RelationRemoveClickListener(RelationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick() {
      RelationActivity activity = this.activity;
      RelationRemoveDialog dialog = new RelationRemoveDialog(activity.getUserInfo().getUserId(), activity.getUserInfo().getAvatar(), new RelationRemoveCallback(activity));
      dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
   }
}
