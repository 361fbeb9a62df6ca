/*
 * Records gender 2 on the first-login activity when the girl option is tapped. It swaps the two
 * option images so the girl one shows its selected picture and the boy one its plain picture, then
 * refreshes the view.
 */
package app.user;

import android.view.View;

import com.star.cosmo.main.user.FirstLoginInfoSelectActivity;

import app.mainbinding.FirstLoginInfoBinding;
import symeili.top.aowu.R;

public final class GirlSelectClickListener implements View.OnClickListener {
   public final FirstLoginInfoSelectActivity activity;
   public final FirstLoginInfoBinding binding;

   public GirlSelectClickListener(FirstLoginInfoSelectActivity activity, FirstLoginInfoBinding binding) {
      this.activity = activity;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      FirstLoginInfoSelectActivity activity = this.activity;
      FirstLoginInfoBinding binding = this.binding;
      activity.gender = 2;
      binding.ivGirl.setImageResource(R.mipmap.main_log_on_girl_grey_img_select);
      binding.ivBoy.setImageResource(R.mipmap.main_log_on_boy_grey_img);
      // refreshView runs last so it sees the new gender.
      activity.refreshView();
   }
}
