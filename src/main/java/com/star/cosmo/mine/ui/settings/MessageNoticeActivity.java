package com.star.cosmo.mine.ui.settings;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import app.common.flow.BaseActivity;

import binding.ViewBindingBase;

import collections.ArrayUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.SettingLayout;

import compat.ColorCompat;

import ui.binding.MineMessageNoticeBinding;

import ext.ViewUtils;

import functions.Func0;

import java.util.List;

import jvm.KotlinClasses;
import jvm.LambdaBase;

import listeners.NavigationClickListener;

import settings.GiftFragment;

import symeili.top.aowu.R;

import views.ViewLookup;

/**
 * Notification settings screen. Only the first panel of bindInfoPanel reacts to a tap.
 */
@Route(path = "/module_mine/MessageNoticeActivity")
public final class MessageNoticeActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void loadData() {
    }

    @Override
    public final ViewBindingBase inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_message_notice_activity, null, false);
        // Each id is advanced before its lookup, so the exception names the first required view
        // that could not be found.
        int id = R.id.bindInfoPanel;
        SettingLayout bindInfoPanel = (SettingLayout) ViewLookup.findChildView(R.id.bindInfoPanel, view);
        if (bindInfoPanel != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildView(R.id.toolbar, view);
            if (toolbar != null) {
                return new MineMessageNoticeBinding((LinearLayoutCompat) view, bindInfoPanel, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The four labels are kept in a list, but nothing in this class reads them.
     */
    public final List<String> options = ArrayUtils.listOf(new String[]{"接收所有消息提醒",
            "不接收消息提醒",
            "只接收聊天消息",
            "只接收关注的人的聊天信息"
    });

    @Override
    public final void setupView(ViewBindingBase binding) {
        MineMessageNoticeBinding noticeBinding = (MineMessageNoticeBinding) binding;
        ImmersionBar immersionBar = ImmersionBar.q(this);
        immersionBar.b(R.color.common_view_background);
        immersionBar.m(true);
        immersionBar.e(true);
        immersionBar.g();

        Toolbar toolbar = ((MineMessageNoticeBinding) getBinding()).toolbar;
        // The toolbar has to be made the support action bar first. Otherwise getSupportActionBar
        // has nothing to return.
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.m(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 2));
        // The second call to setTitleTextColor overrides this one, so the title is drawn in
        // base_black.
        toolbar.setTitleTextColor(ColorCompat.getColor(this, R.color.common_view_background));
        toolbar.setTitleTextColor(ColorCompat.getColor(this, R.color.base_black));

        // The listener is given the activity, so it lives only as long as this screen does.
        ViewUtils.setOnClick(noticeBinding.bindInfoPanel.getPanel1(), new GiftFragment(this));
    }


    @Override
    public final void observeData() {
    }

    /**
     * The view-model producers are built here and discarded, leaving no view model on this screen.
     */
    public MessageNoticeActivity() {
        // The view-model producers are built here but not kept.
        new ViewModelFactoryProvider(this);
        KotlinClasses.classOf(SettingsViewModel.class);
        new ViewModelStoreProvider(this);
        new ViewModelExtrasProvider(this);
    }

    /** Supplies the activity's default view-model factory. */
    public static final class ViewModelFactoryProvider extends LambdaBase implements Func0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /** Supplies the activity's view-model store. */
    public static final class ViewModelStoreProvider extends LambdaBase implements Func0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getViewModelStore();
        }
    }

    /** Supplies the activity's default view-model creation extras. */
    public static final class ViewModelExtrasProvider extends LambdaBase implements Func0 {
        public final ComponentActivity activity;

        public ViewModelExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }
}
