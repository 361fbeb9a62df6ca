/*
 * Reports the result of a relieve-relation request: a success shows a confirmation toast and
 * closes the relationship detail screen, while any other code leaves the screen open.
 */
package app.user;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.main.user.RelationshipDetailActivity;

import toast.ToastUtils;

public final class RelieveSuccessCallback extends LiveRequestCallback<Integer> {
   public final RelationshipDetailActivity activity;

   public RelieveSuccessCallback(RelationshipDetailActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onSuccessful(BaseResponse<Integer> response) {
      // Only code 200 ends the relation; a refusal (too few diamonds) shows the server's message.
      if (response.getCode() != 200) {
         ToastUtils.show(response.getMsg());
         return;
      }
      ToastUtils.show("申请成功,已解除关系");
      this.activity.finish();
   }
}
