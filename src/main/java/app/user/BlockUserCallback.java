/*
 * Receives the result of a block-user request made from the personal home page. Both paths hide
 * the loading view. Only a response code of 200 marks the page's user as blacklisted; any other
 * code shows the server's message instead.
 */
package app.user;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.mine.bean.Empty;

import toast.ToastUtils;

public final class BlockUserCallback extends LiveRequestCallback<Empty> {
   public final PersonalHomePageActivity activity;

   public BlockUserCallback(PersonalHomePageActivity activity) {
      super(activity);
      this.activity = activity;
   }

   @Override
   public final void onSuccessful(BaseResponse<Empty> msg) {
      PersonalHomePageActivity activity = this.activity;
      LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
      if (msg.getCode() != 200) {
         ToastUtils.showShort(msg.getMsg());
         return;
      }
      ToastUtils.showShort("拉黑成功");
      activity.blacklisted = Boolean.TRUE;
   }

   @Override
   public final void onFailure(Throwable throwable) {
      // Without hiding the loading view here, it would stay on screen after a failed request.
      super.onFailure(throwable);
      LoadingViewKt.toggleVisibility(this.activity.getLoadingView(), false);
      ToastUtils.showShort("网络异常");
   }
}
