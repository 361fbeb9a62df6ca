/*
 * DiffUtil item callback for new-user rows that compares entries only by getId.
 */
package app.gift;

import com.star.cosmo.room.bean.NewUserBean;

public final class NewUserDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
   @Override
   public final boolean areItemsTheSame(Object oldObject, Object newObject) {
      NewUserBean.NewUser oldItem = (NewUserBean.NewUser)oldObject;
      NewUserBean.NewUser newItem = (NewUserBean.NewUser)newObject;
      boolean same = false;
      if (oldItem.getId() == newItem.getId()) {
         same = true;
      }

      return same;
   }

   @Override
   public final boolean areContentsTheSame(Object oldObject, Object newObject) {
      NewUserBean.NewUser oldItem = (NewUserBean.NewUser)oldObject;
      NewUserBean.NewUser newItem = (NewUserBean.NewUser)newObject;
      boolean same = false;
      if (oldItem.getId() == newItem.getId()) {
         same = true;
      }

      return same;
   }
}
