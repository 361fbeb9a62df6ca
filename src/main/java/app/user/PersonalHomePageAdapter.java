/*
 * Supplies the two pages of the personal home page pager: an info page and a moments page. Both
 * are created once in the constructor and given the host activity before the pager asks for them.
 * createFragment returns the stored instance for a position rather than building a new one.
 */
package app.user;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.star.cosmo.main.user.PersonalHomePageActivity;

import java.util.ArrayList;

public final class PersonalHomePageAdapter extends FragmentStateAdapter {
   public final PersonalHomePageActivity activity;
   public final ArrayList<Fragment> fragments;

   public PersonalHomePageAdapter(PersonalHomePageActivity activity) {
      super(activity);
      this.activity = activity;
      this.fragments = new ArrayList<>();
      // List order fixes the positions: 0 is the info page and 1 the moments page.
      this.fragments.add(new PersonalInfoFragment());
      this.fragments.add(new PersonalMomentsFragment());

      // every page needs the host activity
      for (Fragment it : this.fragments) {
         if (it instanceof PersonalInfoFragment) {
            PersonalInfoFragment infoFragment = (PersonalInfoFragment) it;
            PersonalHomePageActivity homePageActivity = this.activity;
            infoFragment.personalHomePageActivity = homePageActivity;
         }

         if (it instanceof PersonalMomentsFragment) {
            PersonalMomentsFragment momentsFragment = (PersonalMomentsFragment) it;
            PersonalHomePageActivity homePageActivity = this.activity;
            momentsFragment.personalHomePageActivity = homePageActivity;
         }
      }

   }

   @Override
   public final int getItemCount() {
      // The fixed count must match the two fragments added in the constructor, since
      // createFragment indexes that list directly.
      return 2;
   }

   @Override
   public final Fragment createFragment(int position) {
      Object fragment = this.fragments.get(position);
      return (Fragment) fragment;
   }
}
