/*
 * Saves the first-login choices. It shows the loading view, then sends the birthday string, gender
 * and birth year collected by the other first-login listeners to the settings view model's
 * updateUserInfo.
 */
package app.user;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.main.user.FirstLoginInfoSelectActivity;
import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveProfileClickListener extends Lambda implements Function1 {
   public final FirstLoginInfoSelectActivity activity;

   public SaveProfileClickListener(FirstLoginInfoSelectActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object it) {
      FirstLoginInfoSelectActivity activity = this.activity;
      // The loading view is only shown here; this listener does not hide it again.
      LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
      String birthday = activity.birthday;
      int birthYear = activity.birthYear;
      // The birthday holds the month-day string set by BirthdaySelectedListener, and gender holds
      // the value set by the option listeners such as GirlSelectClickListener.
      int gender = activity.gender;
      // Only birthday, gender and birth year are filled; the other fields stay null.
      UpdateUserInfoParam param = new UpdateUserInfoParam(null, birthday, null, null, null, null, null, null, Integer.valueOf(gender), null, null, Integer.valueOf(birthYear));
      ((MineGeneralViewModel) activity.mineViewModel.getValue()).updateUserInfo(param);
      return Unit.INSTANCE;
   }
}
