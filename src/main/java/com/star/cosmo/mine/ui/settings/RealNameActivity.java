/*
 * Shows a user's finished real-name certification as two labelled lines of text. The certification
 * arrives as JSON in the "extraCommon" intent extra, which the verification screen fills when it
 * opens this page. The JSON is parsed lazily into a UserCertification the first time it is read,
 * and loadData copies its ID number and real name into the views. inflateBinding builds the view
 * binding and fails fast if a required child view is missing. setupView styles the status bar and
 * installs the toolbar as the action bar with an up arrow.
 */
package com.star.cosmo.mine.ui.settings;

import com.blankj.utilcode.util.GsonUtils;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import app.common.flow.BaseActivity;
import navigation.NavigationClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.mine.bean.UserCertification;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import symeili.top.aowu.R;

import ui.binding.MineRealNameShowActivityBinding;

@Route(path = "/module_mine/RealNameActivity")
public final class RealNameActivity extends BaseActivity {
    /**
     * Lazy holder for the parsed certification. GsonUtils runs only on the first getValue, and
     * later reads reuse that object, so the three reads in loadData parse the extra once.
     */
    public final Lazy userCertification$delegate;
    public static final int $stable = 0;

    public RealNameActivity() {
        new ViewModelFactoryProducer(this);
        Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        new ViewModelStoreProducer(this);
        new CreationExtrasProducer(this);
        // Parses the certification passed as JSON in the "extraCommon" extra
        final class CertificationLoader extends Lambda implements Function0 {
            CertificationLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A null result is not caught here. The first not-null check in loadData throws on
                // it before any text is set.
                return (UserCertification) GsonUtils.fromJson(RealNameActivity.this.getIntent().getStringExtra("extraCommon"), UserCertification.class);
            }
        }
        this.userCertification$delegate = LazyKt.lazy(new CertificationLoader());
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back detached; the
        // binding wraps it as a LinearLayoutCompat.
        View view = getLayoutInflater().inflate(R.layout.mine_real_name_show_activity, null, false);
        // id always holds the view being looked up, so a failed lookup names that view. For
        // example, if idcard is found but name is not, id is R.id.name when the exception is
        // built.
        int id = R.id.idcard;
        TextView idcard = (TextView) ViewBindings.findChildViewById(view, R.id.idcard);
        if (idcard != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (name != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    return new MineRealNameShowActivityBinding((LinearLayoutCompat) view, idcard, name, toolbar);
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, which is appended to the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupView(ViewBinding binding) {
        // The parameter is only null-checked; the views below are read through mBinding().
        Intrinsics.checkNotNullParameter((MineRealNameShowActivityBinding) binding, "<this>");
        // Makes the status bar transparent with dark icons and lets content draw under it; nothing
        // takes effect until init applies the settings.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
        Toolbar toolbar = ((MineRealNameShowActivityBinding) mBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // The toolbar must be set as the action bar before getSupportActionBar, or that call
        // returns no bar and the up arrow is skipped.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.common_view_background));
    }

    @Override
    public final void loadData() {
        // The same lazy value is read three times, and each read is null-checked. The first check
        // throws on a null parse before either view changes.
        Lazy certificationLazy = this.userCertification$delegate;
        Object value = certificationLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-userCertification>(...)");
        TextView idcard = ((MineRealNameShowActivityBinding) mBinding()).idcard;
        Object idcardValue = certificationLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(idcardValue, "<get-userCertification>(...)");
        // Prefixes the number with a fixed label meaning "ID number: ". For example, a number "X"
        // shows as "身份证号: X".
        idcard.setText("身份证号: " + ((UserCertification) idcardValue).getUserCertification().getNumber());
        TextView name = ((MineRealNameShowActivityBinding) mBinding()).name;
        Object nameValue = certificationLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(nameValue, "<get-userCertification>(...)");
        // Prefixes the real name with a fixed label meaning "Real name: ".
        name.setText("真实姓名: " + ((UserCertification) nameValue).getUserCertification().getRealname());
    }

    /**
     * Nothing is observed, because all data comes from the intent extra.
     */
    @Override
    public final void observeData() {
    }

    public final void initViews() {
    }

    /**
     * Returns the activity's default ViewModel factory when invoked; it is a zero-argument Kotlin
     * Function0 lambda.
     */
    public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the activity's ViewModelStore when invoked, so ViewModels resolved through it are
     * scoped to this activity.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Returns the activity's default CreationExtras when invoked.
     */
    public static final class CreationExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }
}
