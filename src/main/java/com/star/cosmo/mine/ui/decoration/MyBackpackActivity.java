/*
 * Shows the user's backpack: nine tabs in a MagicIndicator over a ViewPager2, sharing
 * DecorationViewModel with the decoration screen. inflateBinding validates the layout and builds
 * the binding, setupView styles the status bar and links indicator, pager and adapter, and
 * loadData adjusts the header and toggles the "more" button by page. The ViewModel is resolved
 * lazily through the activity's store, factory and extras producers. setupView and loadData both
 * set the pager's offscreen limit from the tab count, so the value is the same whichever of them
 * runs first.
 */
package com.star.cosmo.mine.ui.decoration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.MyBackpackBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.view.MagicIndicatorPageListener;

import app.config.RouteUrls;
import feature.BackpackPageAdapter;
import feature.BackpackTabTitleAdapter;
import app.ui.click.InjectableActivity;
import app.ui.click.MultiClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import navigator.CommonNavigator;

import symeili.top.aowu.R;

import pe.ViewUtils;

/**
 * 我的背包页面
 */
@Route(path = "/module_mine/MyBackpackActivity")
public final class MyBackpackActivity extends InjectableActivity<MyBackpackBinding, DecorationViewModel> {
    /**
     * Builds a new nine-item list on every call; index 1 is the second title, which onPageSelected
     * treats specially.
     */
    public final ArrayList<String> getTabTitles() {
        return CollectionsKt.arrayListOf(new String[]{"我的礼物", "用户靓号", "房间靓号", "头像框", "入场横幅", "聊天气泡", "个性名片", "入场座驾", "麦上光圈"});
    }

    /**
     * Set in setupView; reading it earlier fails the uninitialized-property check.
     */
    public BackpackPageAdapter adapter;
    public static final int INITIAL_TAB = 0;

    /**
     * Created on first read from the activity's own ViewModelStore, so it lives as long as that
     * store.
     */
    public final ViewModelLazy<DecorationViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DecorationViewModel.class),
            new BackpackStoreProvider(this), new BackpackFactoryProvider(this), new BackpackExtrasProvider(this));

    @Override
    public final MyBackpackBinding inflateBinding() {
        // Inflated detached (no parent); the binding root is attached by the base class.
        View view = getLayoutInflater().inflate(R.layout.mine_activity_mypackage, null, false);
        // id tracks the lookup in progress so the exception reports the first missing view.
        int id = R.id.image;
        // image, iv_avatar and iv_frame are checked only for presence and are not kept in the
        // binding.
        if ((SVGAImageView) ViewBindings.findChildViewById(view, R.id.image) != null) {
            id = R.id.imagePanel;
            FrameLayout imagePanel = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imagePanel);
            if (imagePanel != null) {
                id = R.id.iv_avatar;
                if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar) != null) {
                    id = R.id.iv_frame;
                    if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_frame) != null) {
                        id = R.id.magicIndicator;
                        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(view, R.id.magicIndicator);
                        if (indicator != null) {
                            id = R.id.more;
                            ImageView more = (ImageView) ViewBindings.findChildViewById(view, R.id.more);
                            if (more != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (title != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.viewPager;
                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                        if (pager != null) {
                                            // The layout root must be a LinearLayoutCompat or this
                                            // cast fails.
                                            return new MyBackpackBinding((LinearLayoutCompat) view, imagePanel, indicator,
                                                    more, title, toolbar, pager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing viewPager yields a message ending in that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the image panel and sets the header title before the page callback and click handler
     * are added.
     */
    @Override
    public final void loadData() {
        ((MyBackpackBinding) getMBinding()).imagePanel.setVisibility(View.GONE);
        ((MyBackpackBinding) getMBinding()).title.setText("我的背包");

        ((MyBackpackBinding) getMBinding()).viewPager.setOffscreenPageLimit(getTabTitles().size());
        ((MyBackpackBinding) getMBinding()).viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    // Runs on every page change, including the first selection.
                    @Override
                    public final void onPageSelected(int position) {
                        // Calls the base callback first, then updates the "more" button.
                        super.onPageSelected(position);
                        int initialTab = MyBackpackActivity.INITIAL_TAB;
                        ImageView more = ((MyBackpackBinding) getMBinding()).more;
                        Intrinsics.checkNotNullExpressionValue(more, "mBinding.more");
                        // The button shows only on page 1; for example, position 0 or 2 hides it
                        // and position 1 shows it.
                        ViewUtils.setVisible(more, position == 1);
                    }
                }
        );
        // Kind 0 of the shared app.ui.click.ActionClickListener2 (the backpack's rules page), until its other
        // owners (the pay, wallet and room dialogs) are in the build.
        ((MyBackpackBinding) getBinding()).more.setOnClickListener(v -> ARouter.getInstance().build("/module_web/WebActivity")
                .withString("url", RouteUrls.BACKPACK_URL).navigation(this));
    }

    /**
     * Wires the UI: status bar style, back action, title indicator and page adapter, in that
     * order.
     */
    @Override
    public final void setupView(MyBackpackBinding viewBinding) {
        MyBackpackBinding binding = (MyBackpackBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Tinted status bar with dark text, unlike the light text on the decoration screen.
        immersionBar.statusBarColor(R.color.common_01506A);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // Back navigation goes through MultiClickListener with kind 0.
        binding.toolbar.setNavigationOnClickListener(new MultiClickListener(this, 0));
        CommonNavigator navigator = new CommonNavigator(this);
        // A pivot of 0.25 keeps a scrolled title near the left quarter of the strip.
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new BackpackTabTitleAdapter(this));
        MagicIndicator magicIndicator = binding.magicIndicator;
        magicIndicator.setNavigator(navigator);
        ViewPager2 pager2 = ((MyBackpackBinding) getMBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(pager2, "mBinding.viewPager");
        // Keeps the indicator's highlight in step with pager swipes.
        pager2.registerOnPageChangeCallback(new MagicIndicatorPageListener(magicIndicator));
        // Assigned before the null check below, so the pager gets this adapter.
        adapter = new BackpackPageAdapter(this);
        ((MyBackpackBinding) getMBinding()).viewPager.setOffscreenPageLimit(getTabTitles().size());
        ViewPager2 viewPager2 = ((MyBackpackBinding) getMBinding()).viewPager;
        BackpackPageAdapter backpackPageAdapter = adapter;
        if (backpackPageAdapter != null) {
            viewPager2.setAdapter(backpackPageAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

}
