/*
 * Shows the message-reminder settings screen: a panel whose first row gets a click handler built
 * from this activity, and a toolbar with a back button. inflateBinding builds a
 * MineMessageNoticeBinding that requires the panel and the toolbar, and setupView styles the
 * status bar and toolbar and attaches the listeners. The settings view model is created lazily by
 * ViewModelLazy from three providers over this activity, and getSettingsViewModel is the call that
 * creates it and returns it. loadData and observeData do nothing here.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.message.HiltBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.SettingLayoutV2;

import ui.binding.MineMessageNoticeBinding;

import pe.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationClickListener;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import settings.GiftFragment;

import symeili.top.aowu.R;

@Route(path = "/module_mine/MessageNoticeActivity")
public final class MessageNoticeActivity extends HiltBaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void loadData() {
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_message_notice_activity, null, false);
        // id tracks the lookup in progress so the exception names the first missing view, checking
        // bindInfoPanel before toolbar.
        int id = R.id.bindInfoPanel;
        SettingLayoutV2 bindInfoPanel = (SettingLayoutV2) ViewBindings.findChildViewById(view, R.id.bindInfoPanel);
        if (bindInfoPanel != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                return new MineMessageNoticeBinding((LinearLayoutCompat) view, bindInfoPanel, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The four choices of the message reminders; the panel's listener offers them.
     */
    public final List<String> options = CollectionsKt.listOf(new String[]{"接收所有消息提醒",
            "不接收消息提醒",
            "只接收聊天消息",
            "只接收关注的人的聊天信息"
    });

    @Override
    public final void setupView(ViewBinding binding) {
        MineMessageNoticeBinding noticeBinding = (MineMessageNoticeBinding) binding;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_view_background);
        // Dark status-bar icons are requested here, unlike the input and privacy screens, which
        // use light icons on common_033D4E.
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        Toolbar toolbar = ((MineMessageNoticeBinding) getBinding()).toolbar;
        // Installed before getSupportActionBar so the up arrow is enabled on this toolbar's bar.
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 2));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.common_view_background));
        // Of the two setTitleTextColor calls the later one takes effect, so the title is drawn in
        // base_black.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.base_black));

        // getPanel1 is the panel's first row; its clicks go to the GiftFragment listener, which
        // receives this activity.
        ViewUtils.setOnClick(noticeBinding.bindInfoPanel.getPanel1(), new GiftFragment(this));
    }


    @Override
    public final void observeData() {
    }

    /** The settings view model, made on first use and scoped to this screen; the panel's listener stores the choice through it. */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelExtrasProvider(this));

    /**
     * The first call runs the three providers and builds the SettingsViewModel; later calls return
     * the same cached instance. Calling it before the activity is attached to its application
     * makes the default factory lookup throw.
     */
    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) viewModel.getValue();
    }

    /** Supplies the activity's default view-model factory. */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            // Arity 0 matches Function0's no-argument invoke.
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            // Nothing is read from the activity until invoke, so building these providers during
            // field initialization touches no activity state.
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /** Supplies the activity's view-model store. */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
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
    public static final class ViewModelExtrasProvider extends Lambda implements Function0 {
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
