/*
 * Switches the login screen to its right page when the right tab is tapped. It moves the
 * ViewPager2 to item 1 without animation and makes the page adapter rebind its pages. It then
 * restyles the tabs through the activity's LoginLayoutBinding: the right tab gets the darker
 * colour and 18sp text, the left tab gets the grey colour and 16sp text, and the background
 * changes to the right-page image. LoginTabLeftClickListener applies the mirror image, so sizes,
 * colours and resources must stay in step between the two listeners.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cosmo.account.ui.account.LoginActivity;

import databinding.LoginLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

public final class LoginTabRightClickListener implements View.OnClickListener {

    public final ViewPager2 viewPager;
    public final LoginActivity.LoginPageAdapter pageAdapter;
    public final LoginActivity loginActivity;

    public LoginTabRightClickListener(
        ViewPager2 viewPager2,
        LoginActivity.LoginPageAdapter loginPageAdapter,
        LoginActivity loginActivity2
    ) {
        this.viewPager = viewPager2;
        this.pageAdapter = loginPageAdapter;
        this.loginActivity = loginActivity2;
    }

    @Override
    public final void onClick(View view) {
        int initFlag = LoginActivity.INIT_FLAG;
        ViewPager2 loginViewPager = this.viewPager;
        Intrinsics.checkNotNullParameter(loginViewPager, "$loginViewPage");
        RecyclerView.Adapter<?> loginViewPageAdapter = this.pageAdapter;
        Intrinsics.checkNotNullParameter(loginViewPageAdapter, "$loginViewPageAdapter");
        LoginActivity this_apply = this.loginActivity;
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        // Passing false disables smooth scrolling, so the page changes at the same moment as the
        // tab styling.
        loginViewPager.setCurrentItem(1, false);
        // notifyDataSetChanged rebinds every page, not only the one now shown.
        loginViewPageAdapter.notifyDataSetChanged();

        ((LoginLayoutBinding) this_apply.getBinding()).leftTabText.setTextColor(this_apply.getResources().getColor(R.color.common_ff616161));
        ((LoginLayoutBinding) this_apply.getBinding()).pageBackground.setImageResource(R.mipmap.login_background_page_right);
        ((LoginLayoutBinding) this_apply.getBinding()).leftTabText.setTextSize(16.0f);
        ((LoginLayoutBinding) this_apply.getBinding()).rightTabText.setTextColor(this_apply.getResources().getColor(R.color.common_ff212121));
        ((LoginLayoutBinding) this_apply.getBinding()).rightTabText.setTextSize(18.0f);
    }
}
