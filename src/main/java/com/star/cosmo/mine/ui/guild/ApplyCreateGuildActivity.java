/*
 * Screen for applying to create a guild: a form with account, contact, name, number and type
 * fields and a submit button. createBinding inflates the layout and checks for every required
 * view. initView styles the status bar and toolbar, connects the submit button to
 * SubmitClickListener and, for a logged-in user, fills in the account field and locks it. Results
 * arrive through the GuildViewModel's emptyResult and errorMessage LiveData, and both close the
 * loading dialog. On success a toast is shown and the screen finishes; on error the message is
 * shown.
 */
package com.star.cosmo.mine.ui.guild;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import app.userdata.UserInfoManager;

import ui.binding.ActivityApplyCreateGuildBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.mine.bean.Empty;

import guildui.BaseBindingActivity;
import guildui.SubmitClickListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.NavigationClickListener;

import symeili.top.aowu.R;

import toast.ToastUtils;

import pe.ViewUtils;

import androidx.viewbinding.ViewBindings;

import app.user.LiveDataObserver;

@Route(path = "/module_mine/ApplyCreateGuildActivity")
public final class ApplyCreateGuildActivity extends BaseBindingActivity {
    public static final int defaultValue = 0;
    /**
     * Resolves GuildViewModel lazily on the first getValue(), using this activity's
     * ViewModelStore, default factory and default creation extras through the three provider
     * classes below. Every getValue() call in observeViewModel therefore returns the same instance
     * held in that store.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GuildViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    public ApplyCreateGuildActivity() {
        new ArrayList<>();
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout root must be a LinearLayoutCompat, since the binding is built with a cast to
        // that type.
        View view = getLayoutInflater().inflate(R.layout.mine_activity_apply_create_guild, null, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing one. For example, if nameEditText is absent, id is R.id.nameEditText
        // and the message ends with that resource's name.
        int id = R.id.accountEditText;
        AppCompatEditText accountEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.accountEditText);
        if (accountEditText != null) {
            id = R.id.contactEditText;
            AppCompatEditText contactEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.contactEditText);
            if (contactEditText != null) {
                id = R.id.nameEditText;
                AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.nameEditText);
                if (nameEditText != null) {
                    id = R.id.numberEditText;
                    AppCompatEditText numberEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.numberEditText);
                    if (numberEditText != null) {
                        id = R.id.submit;
                        TextView submit = (TextView) ViewBindings.findChildViewById(view, R.id.submit);
                        if (submit != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.typeEditText;
                                // typeEditText must exist for the binding to be built, but it is
                                // not passed into the binding.
                                if ((AppCompatEditText) ViewBindings.findChildViewById(view, R.id.typeEditText) != null) {
                                    return new ActivityApplyCreateGuildBinding((LinearLayoutCompat) view, accountEditText,
                                            contactEditText, nameEditText, numberEditText, submit, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initView(ViewBinding binding) {
        // The argument is only cast and checked. The views are read through getBinding(), which
        // the casts require to be an ActivityApplyCreateGuildBinding.
        Intrinsics.checkNotNullParameter((ActivityApplyCreateGuildBinding) binding, "<this>");
        // None of the ImmersionBar settings take effect until init(). A white bar with dark icons
        // keeps the icons visible, and fitsSystemWindows keeps the content out from under the bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_white);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        Toolbar toolbar = ((ActivityApplyCreateGuildBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // setSupportActionBar has to come first, because getSupportActionBar returns null until a
        // bar is set; the null checks still cover that case.
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(true);
        }
        // The toolbar's navigation button goes to a NavigationClickListener given this activity
        // and 1.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        TextView textView = ((ActivityApplyCreateGuildBinding) getBinding()).submit;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.submit");
        ViewUtils.setOnClick(textView, new SubmitClickListener(this));
        // With no login info or no user info, the account field stays empty and editable.
        // Otherwise it shows the user number as text (for example 10086 becomes "10086") and is
        // disabled so it cannot be edited.
        LoginUserInfoBean loginInfo = UserInfoManager.Companion.getInstance().getLoginUserInfo();
        UserInfoBean userInfo = loginInfo != null ? loginInfo.getUserInfo() : null;
        if (userInfo != null) {
            ((ActivityApplyCreateGuildBinding) getBinding()).accountEditText.setText(String.valueOf(userInfo.getUser_number()));
            ((ActivityApplyCreateGuildBinding) getBinding()).accountEditText.setEnabled(false);
        }
    }

    /**
     * Both LiveData observers are tied to this activity's lifecycle. They receive updates only
     * while it is at least started and are removed when it is destroyed. Each callback is wrapped
     * in a LiveDataObserver.
     */
    @Override
    public final void observeViewModel() {
        ((GuildViewModel) this.viewModel.getValue()).emptyResult.observe(this, new LiveDataObserver(new ApplySuccessCallback()));
        ((GuildViewModel) this.viewModel.getValue()).errorMessage.observe(this, new LiveDataObserver(new ApplyErrorCallback()));
    }

    /**
     * Gives ViewModelLazy the activity's default factory; the check throws if the platform returns
     * null.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity $this_viewModels;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.$this_viewModels = componentActivity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which is what lets the view model outlive
     * configuration changes.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity $this_viewModels;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.$this_viewModels = componentActivity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default creation extras, which the factory uses when the view model
     * is first created.
     */
    public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final ComponentActivity $this_viewModels;

        public CreationExtrasProvider(ComponentActivity componentActivity) {
            super(0);
            this.$this_viewModels = componentActivity;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    // Closes the loading dialog and the screen once the application was accepted.
    final class ApplySuccessCallback extends Lambda implements Function1 {
        ApplySuccessCallback() {
            super(1);
        }

        /**
         * A null value is ignored and nothing happens; any other value must be an Empty or the
         * cast throws. The loading dialog is dismissed before finish so that it is not left
         * attached to a finishing activity.
         */
        @Override
        public final Object invoke(Object obj) {
            if (obj != null) {
                Empty empty = (Empty) obj;
                int ignored = ApplyCreateGuildActivity.defaultValue;
                ApplyCreateGuildActivity applyCreateGuildActivity = ApplyCreateGuildActivity.this;
                applyCreateGuildActivity.getLoadingDialog().dismiss();
                ToastUtils.show("申请成功");
                applyCreateGuildActivity.finish();
            }
            return Unit.INSTANCE;
        }
    }

    // Closes the loading dialog and shows the error message.
    final class ApplyErrorCallback extends Lambda implements Function1 {
        ApplyErrorCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // Null is skipped. Otherwise the value must be a String, and that text itself is what
            // the toast shows.
            if (obj != null) {
                String str = (String) obj;
                int ignored = ApplyCreateGuildActivity.defaultValue;
                ApplyCreateGuildActivity.this.getLoadingDialog().dismiss();
                ToastUtils.show(str);
            }
            return Unit.INSTANCE;
        }
    }
}
