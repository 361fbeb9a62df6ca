/*
 * When a response to the remove-relation request arrives, shows the detail screen's status label
 * and sets it to a fixed status text. The response code is not inspected, so the label changes for
 * any code.
 */
package app.user;

import android.widget.TextView;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.main.user.RelationshipDetailActivity;

import pe.ViewUtils;
import ui.binding2.ProfileBinding;

public final class RemoveRequestCallback extends LiveRequestCallback<Integer> {
   public final RelationshipDetailActivity activity;

   public RemoveRequestCallback(RelationshipDetailActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onSuccessful(BaseResponse<Integer> response) {
      RelationshipDetailActivity activity = this.activity;
      TextView tvRelationStatus = ((ProfileBinding) activity.getBinding()).statusText;
      ViewUtils.setVisible(tvRelationStatus, true);
      ((ProfileBinding) activity.getBinding()).statusText.setText("申请解除");
   }
}
