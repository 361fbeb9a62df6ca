/*
 * Guild screen with a tab strip over a ViewPager2, whose tab titles come from a string array
 * resource. The guild is read lazily from a JSON intent extra the first time it is needed.
 * initView builds the pager adapter and links the tabs to the pages. initData then walks the
 * adapter's fragments and gives each message or member fragment the guild's id. initData depends
 * on initView having set pagerAdapter and does nothing while it is still null, and no view model
 * is observed here.
 */
package com.star.cosmo.mine.ui.guild;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapter.GuildPagerAdapter;

import ui.binding.ActivityGuildMessageBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.mine.bean.GuildItem;

import guildui.BaseBindingActivity;
import guildui.GuildMemberFragment;
import guildui.GuildMessageFragment;
import guildui.GuildTabConfigurator;

import java.util.Iterator;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.message.ui.InputClickListener;

import symeili.top.aowu.R;

import androidx.viewbinding.ViewBindings;

@Route(path = "/module_mine/GuildMessageActivity")
public final class GuildMessageActivity extends BaseBindingActivity {
    public static final int defaultValue = 0;
    /**
     * Parsed on the first getValue(), which happens in initData. Kotlin's default lazy is
     * synchronized, so the parse runs only once. If the extra is missing or parses to null, the
     * not-null check in initData throws.
     */
    public final Lazy guildItem$delegate = LazyKt.lazy(new GuildItemProvider());
    /**
     * Set in initView and read in initData; it is null until initView runs.
     */
    public GuildPagerAdapter pagerAdapter;

    public GuildMessageActivity() {
        // The view-model providers are created but never used.
        new ViewModelFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(GuildViewModel.class);
        new ViewModelStoreProvider(this);
        new CreationExtrasProvider(this);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_activity_guild_message, null, false);
        // id follows the lookup in progress, so the exception names the first absent view. The
        // title view is only checked for presence and is not kept in the binding.
        int id = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            id = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager != null) {
                        return new ActivityGuildMessageBinding((LinearLayoutCompat) view, tabLayout, toolbar, viewPager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        GuildPagerAdapter guildPagerAdapter = this.pagerAdapter;
        if (guildPagerAdapter != null) {
            // This first access is what triggers the JSON parse.
            GuildItem guildItem = (GuildItem) this.guildItem$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(guildItem, "guildItem");
            // Only the two fragment types receive the id, and both get the same guild id; any
            // other fragment in the list is left untouched.
            Iterator<Fragment> it = guildPagerAdapter.fragments.iterator();
            while (it.hasNext()) {
                Fragment next = it.next();
                if (next instanceof GuildMessageFragment) {
                    ((GuildMessageFragment) next).guilId = guildItem.getGuildId();
                } else if (next instanceof GuildMemberFragment) {
                    ((GuildMemberFragment) next).guilId = guildItem.getGuildId();
                }
            }
        }
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initView(ViewBinding binding) {
        Intrinsics.checkNotNullParameter((ActivityGuildMessageBinding) binding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
        // Dark status bar colour with light icons, matching statusBarDarkFont(false); none of
        // these settings apply before init().
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        Toolbar toolbar = ((ActivityGuildMessageBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(true);
        }
        // The toolbar's navigation button goes to an InputClickListener given this activity and 1.
        toolbar.setNavigationOnClickListener(new InputClickListener(this, 1));
        // Kept in the field so that initData can reach the adapter's fragments later.
        this.pagerAdapter = new GuildPagerAdapter(this);
        ViewPager2 viewPager2 = ((ActivityGuildMessageBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.viewPager");
        // The adapter must be on the pager before the mediator is attached, because
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
        viewPager2.setAdapter(this.pagerAdapter);
        TabLayout tabLayout = ((ActivityGuildMessageBinding) getBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.tabLayout");
        // The mediator creates one tab per adapter page and lets GuildTabConfigurator set each tab
        // from this array.
        String[] stringArray = getResources().getStringArray(R.array.mine_guild_message_type);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray….mine_guild_message_type)");
        new TabLayoutMediator(tabLayout, viewPager2, new GuildTabConfigurator(stringArray)).attach();
    }

    @Override
    public final void observeViewModel() {
    }

    /**
     * Like the apply screen's providers, each of these three classes returns the activity's
     * default factory, store or creation extras and throws if that value is null.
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

    // Reads the guild passed as JSON in the intent extras.
    final class GuildItemProvider extends Lambda<Object> implements Function0<Object> {
        GuildItemProvider() {
            super(0);
        }

        /**
         * Reads the intent that is current at first access, under the "extraCommon" key. The lazy
         * value is cached afterwards, so a later change of intent is not parsed again.
         */
        @Override
        public final Object invoke() {
            return (GuildItem) GsonUtils.fromJson(GuildMessageActivity.this.getIntent().getStringExtra("extraCommon"), GuildItem.class);
        }
    }
}
