/*
 * Toggles follow state on the personal home page: when the viewed user is already followed it asks
 * the activity to cancel, otherwise to follow.
 */
package app.user;

import com.star.cosmo.main.user.PersonalHomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttentionClickListener extends Lambda implements Function1 {
   public final PersonalHomePageActivity activity;

   public AttentionClickListener(PersonalHomePageActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object it) {
      PersonalHomePageActivity activity = this.activity;
      if (activity.getUserCenterData().isAttention()) {
         activity.cancelAttention();
      } else {
         activity.attend();
      }

      // The click argument is unused; Unit is returned because Function1 must produce a result.
      return Unit.INSTANCE;
   }
}
