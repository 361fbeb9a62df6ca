/*
 * Switches the backpack screen's view pager to a fixed page when a tab is clicked, reading the
 * pager from the activity's binding at click time.
 */
package app.ui.click;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;

import ui.binding.MyBackpackBinding;

public final class BackpackTabClickListener implements View.OnClickListener {
    public final MyBackpackActivity activity;
    public final int position;

    public BackpackTabClickListener(MyBackpackActivity myBackpackActivity, int i) {
        this.activity = myBackpackActivity;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyBackpackActivity backpackActivity = this.activity;
        MyBackpackBinding myBackpackBinding = (MyBackpackBinding) backpackActivity.getBinding();
        // Each tab gets its own listener; one built with 2 always moves the pager to the third
        // page.
        int i = this.position;
        myBackpackBinding.viewPager.setCurrentItem(i);
    }
}
