/*
 * Opens the edit-profile screen through the router when the edit control on the personal home page
 * is clicked.
 */
package app.user;

import android.view.View;

import com.star.cosmo.main.user.PersonalHomePageActivity;

import app.router.RouterUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditProfileClickListener extends Lambda implements Function1 {
   public final PersonalHomePageActivity activity;

   public EditProfileClickListener(PersonalHomePageActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object it) {
      // The argument is cast to View, so callers must pass the clicked view.
      RouterUtils.build((View) it, "it", "/module_mine/EditPersonalProfileActivity").navigation(this.activity);
      return Unit.INSTANCE;
   }
}
