package com.star.cosmo.mine.ui.decoration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import bindings.MyBackpackBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.view.MagicIndicatorPageListener;

import app.ui.click.ActionClickListener2;
import feature.BackpackPageAdapter;
import feature.BackpackTabTitleAdapter;
import feature.BindingActivity;
import app.ui.click.MultiClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lookup.ViewLookup;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import symeili.top.aowu.R;

import util.ArrayUtils;

import views.ViewUtils;

/**
 * 我的背包页面
 */
@Route(path = "/module_mine/MyBackpackActivity")
public final class MyBackpackActivity extends BindingActivity {
    /**
     * A new list is built on each call; its size (9) sets the pager's offscreen limit.
     */
    public final ArrayList<String> getTabTitles() {
        return ArrayUtils.asArrayList(new String[]{"我的礼物", "用户靓号", "房间靓号", "头像框", "入场横幅", "聊天气泡", "个性名片", "入场座驾", "麦上光圈"});
    }

    public BackpackPageAdapter adapter;
    public static final int INITIAL_TAB = 0;

    public MyBackpackActivity() {
        new BackpackFactoryProvider(this);
        Reflection.a(DecorationViewModel.class);
        new BackpackStoreProvider(this);
        new BackpackExtrasProvider(this);
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated without attaching; the caller attaches the returned binding's root.
        View view = getLayoutInflater().inflate(R.layout.mine_activity_mypackage, null, false);
        // id is set before each check so the error names the first missing view.
        int id = R.id.image;
        // image, iv_avatar and iv_frame must exist but are not kept in the binding.
        if ((SVGAImageView) ViewLookup.find(R.id.image, view) != null) {
            id = R.id.imagePanel;
            FrameLayout imagePanel = (FrameLayout) ViewLookup.find(R.id.imagePanel, view);
            if (imagePanel != null) {
                id = R.id.iv_avatar;
                if ((ShapeableImageView) ViewLookup.find(R.id.iv_avatar, view) != null) {
                    id = R.id.iv_frame;
                    if ((ShapeableImageView) ViewLookup.find(R.id.iv_frame, view) != null) {
                        id = R.id.magicIndicator;
                        MagicIndicator indicator = (MagicIndicator) ViewLookup.find(R.id.magicIndicator, view);
                        if (indicator != null) {
                            id = R.id.more;
                            ImageView more = (ImageView) ViewLookup.find(R.id.more, view);
                            if (more != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewLookup.find(R.id.title, view);
                                if (title != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewLookup.find(R.id.toolbar, view);
                                    if (toolbar != null) {
                                        id = R.id.viewPager;
                                        ViewPager2 pager = (ViewPager2) ViewLookup.find(R.id.viewPager, view);
                                        if (pager != null) {
                                            // The root must be a LinearLayoutCompat, or this cast
                                            // throws.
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
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ((MyBackpackBinding) getMBinding()).imagePanel.setVisibility(View.GONE);
        ((MyBackpackBinding) getMBinding()).title.setText("我的背包");

        ((MyBackpackBinding) getMBinding()).viewPager.setOffscreenPageLimit(getTabTitles().size());
        ((MyBackpackBinding) getMBinding()).viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    // The "more" button is shown only on the second tab (position 1) and hidden on
                    // all others.
                    @Override
                    public final void onPageSelected(int position) {
                        super.onPageSelected(position);
                        int initialTab = MyBackpackActivity.INITIAL_TAB;
                        ImageView more = ((MyBackpackBinding) getMBinding()).more;
                        Intrinsics.e(more, "mBinding.more");
                        // Re-run on every page change, so visibility follows the current tab.
                        ViewUtils.setVisible(more, position == 1);
                    }
                }
        );
        ((MyBackpackBinding) getMBinding()).more.setOnClickListener(new ActionClickListener2(this, 0));
    }

    /**
     * Sets up toolbar, tabs and pager; initData also sets the offscreen limit and adds its own
     * page callback.
     */
    @Override
    public final void initView(ViewBinding viewBinding) {
        MyBackpackBinding binding = (MyBackpackBinding) viewBinding;
        Intrinsics.f(binding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.s(this);
        // The status bar color is set before dark status-bar text is enabled and the settings
        // applied.
        immersionBar.b(R.color.common_01506A);
        immersionBar.m(true);
        immersionBar.g();
        binding.toolbar.setNavigationOnClickListener(new MultiClickListener(this, 0));
        CommonNavigator navigator = new CommonNavigator(this);
        // A pivot of 0.25 keeps the selected title about a quarter of the way from the left as the
        // strip scrolls.
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new BackpackTabTitleAdapter(this));
        MagicIndicator magicIndicator = binding.magicIndicator;
        magicIndicator.setNavigator(navigator);
        ViewPager2 pager2 = ((MyBackpackBinding) getMBinding()).viewPager;
        Intrinsics.e(pager2, "mBinding.viewPager");
        // Swipes update the indicator; title taps are handled by the title adapter.
        pager2.registerOnPageChangeCallback(new MagicIndicatorPageListener(magicIndicator));
        adapter = new BackpackPageAdapter(this);
        ((MyBackpackBinding) getMBinding()).viewPager.setOffscreenPageLimit(getTabTitles().size());
        ViewPager2 viewPager2 = ((MyBackpackBinding) getMBinding()).viewPager;
        BackpackPageAdapter backpackPageAdapter = adapter;
        // The field was just assigned; the else branch only throws on a null adapter.
        if (backpackPageAdapter != null) {
            viewPager2.setAdapter(backpackPageAdapter);
        } else {
            Intrinsics.m("adapter");
            throw null;
        }
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initObserver() {

    }
}
