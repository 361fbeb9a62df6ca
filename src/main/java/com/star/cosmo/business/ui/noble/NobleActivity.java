/*
 * Drives the noble-rank screen: a banner of seven local rank pages tied to a tab row, a
 * three-column grid of rights, and open and renew buttons. initView must run before rank data
 * arrives, since it creates the banner adapter that the rank observer writes into. loadData starts
 * the rank and user-level requests; the rank observer picks a current rank, stores it with each
 * entry and that entry's successor in the banner items by position, relabels buttons for renewal
 * and posts a scroll to that rank. A purchase result dismisses the loading dialog and reloads rank
 * data.
 */
package com.star.cosmo.business.ui.noble;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bf.LoadNobleGradeBlock;
import bf.LoadUserLevelBlock;

import c8.BannerClickListener;

import cc.ActivityActionClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.business.data.DataBean;
import com.star.cosmo.business.data.NobleGrade;
import com.star.cosmo.business.data.UserLevel;
import com.star.cosmo.business.ui.BusinessViewModel;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.common.view.gradienttext.GradientTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.blankj.utilcode.util.SizeUtils;

import ef.NobleBannerAdapter;
import ef.NobleBaseActivity;
import ef.NobleDescClickListener;
import ef.NoblePageChangeListener;
import ef.NobleRightsAdapter;
import ef.NobleTabIndicator;
import ef.NobleTabSelectedListener;
import flow.ObserverWrapper;
import ef.OpenNobleClickListener;
import ef.OpenNowClickListener;
import ef.PageChangedHandler;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import toast.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;


import com.star.cosmo.common.ktx.LoadingWeakReference;

import ye.BusinessActivityNobleBinding;

/**
 * 贵族
 */
@Route(path = "/module_business/NobleActivity")
public class NobleActivity extends NobleBaseActivity {

    public final String TAG = "NobleActivity";
    /**
     * Page the banner selects right after setup, before any rank data arrives; the page for the
     * user's rank is chosen later by ScrollToNobleTask.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Resolves BusinessViewModel on first access from this activity's own store, then caches it,
     * so every getViewModel call during the activity's life returns the same instance.
     */
    public final ViewModelLazy viewModelDelegate;
    public final NobleRightsAdapter rightsAdapter;
    /**
     * Wrapped in a Lazy so the loading dialog object is only built the first time getLoadingDialog
     * is called, not while the activity is being constructed.
     */
    public final Lazy loadingDialogDelegate;
    public boolean isDataLoaded;
    public boolean isBannerReady;
    /**
     * Null until initView runs; the rank observer calls getData on it, so rank data must not be
     * delivered before initView.
     */
    public NobleBannerAdapter bannerAdapter;

    public final LoadingWeakReference getLoadingDialog() {
        return (LoadingWeakReference) loadingDialogDelegate.getValue();
    }

    public final BusinessViewModel getViewModel() {
        return (BusinessViewModel) viewModelDelegate.getValue();
    }

    /**
     * Restyles one tab's custom view: a selected tab shows its indicator view and bold text, an
     * unselected one hides the indicator with GONE, so it takes no space, and uses the normal
     * typeface. A tab without a custom view is left unchanged, and each of the three child views
     * is null-checked on its own, so any of them may be absent from the tab layout.
     */
    public final void setTabSelected(TabLayout.Tab tab, boolean selected) {
        AppCompatTextView tvWhite = null;
        GradientTextView tabText = null;
        View indicator = null;

        if (tab.getCustomView() != null)
            tvWhite = (AppCompatTextView) tab.getCustomView().findViewById(symeili.top.aowu.R.id.tabTextWhite);
        if (tab.getCustomView() != null)
            tabText = (GradientTextView) tab.getCustomView().findViewById(symeili.top.aowu.R.id.tabtext);
        if (tab.getCustomView() != null)
            indicator = (View) tab.getCustomView().findViewById(symeili.top.aowu.R.id.view);

        if (selected) {
            // 选中状态：高亮
            if (indicator != null) indicator.setVisibility(View.VISIBLE);
            if (tvWhite != null)tvWhite.setVisibility(View.VISIBLE);
            if (tvWhite != null) tvWhite.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // 非选中状态
            if (indicator != null) indicator.setVisibility(View.GONE);
            if (tvWhite != null) tvWhite.setVisibility(View.VISIBLE);
            if (tvWhite != null) tvWhite.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Seven local banner pages in the order knight, baron, viscount, count, marquis, duke, king,
     * each naming an animation file and a static image; the server's rank list is matched to them
     * purely by position.
     */
    public final List<DataBean> nobleItems;
    /**
     * Built once from RightsProvider.INSTANCE, the first time initView reads it.
     */
    public final Lazy rightsDelegate;

    /**
     * Sets up delegates and fixed data only; the view model, loading dialog and rights list are
     * each created on first use, not here.
     */
    public NobleActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The three providers supply this activity's store, default factory and default creation
        // extras, so the view model is scoped to this activity.
        viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
                new ViewModelStoreProvider(this),
                        factoryProvider,
                        new CreationExtrasProvider(this)
                );

        nobleItems = CollectionsKt.listOf(
                new DataBean("骑士.svga", symeili.top.aowu.R.mipmap.business_nobility_knight_img, null, null, null, null,  60, null),
                new DataBean("男爵.svga", symeili.top.aowu.R.mipmap.business_nobility_baron_img_boy, null, null, null, null, 60, null),
                new DataBean("子爵.svga", symeili.top.aowu.R.mipmap.business_nobility_viscount_img, null, null, null, null, 60, null),
                new DataBean("伯爵.svga", symeili.top.aowu.R.mipmap.business_nobility_count_img, null, null, null, null, 60, null),
                new DataBean("侯爵.svga", symeili.top.aowu.R.mipmap.business_nobility_marquis_img, null, null, null, null, 60, null),
                new DataBean("公爵.svga", symeili.top.aowu.R.mipmap.business_nobility_duke_img, null, null, null, null, 60, null),
                new DataBean("国王.svga", symeili.top.aowu.R.mipmap.business_nobility_emperor_img, null, null, null,  null, 60, null)
                );

        rightsDelegate = LazyKt.lazy(RightsProvider.INSTANCE);

        // 延迟创建加载弹窗
        final class LoadingDialogProvider extends Lambda implements Function0 {
            LoadingDialogProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new LoadingWeakReference(NobleActivity.this, "");
            }
        }
        // The dialog is bound to this activity instance through the enclosing-instance reference
        // in the provider.
        loadingDialogDelegate = LazyKt.lazy(new LoadingDialogProvider());
        rightsAdapter = new NobleRightsAdapter();
    }

    /**
     * Inflates the layout with no parent and checks fourteen required children in order. missingId
     * is set to each ID before its lookup, so a break out of the labelled block leaves it naming
     * the first absent view; e.g. if iv_diamond is missing, lookups stop there and the exception
     * names iv_diamond. The root must be a FrameLayout for the cast to succeed. The binding keeps
     * the root and nine of the found views; the other five are only checked for presence.
     */
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(symeili.top.aowu.R.layout.business_activity_noble, null, false);
        // 逐个查找必需的子视图，缺失时记下对应的 ID
        int missingId;
        lookup:
        {
            missingId = symeili.top.aowu.R.id.banner1;
            Banner banner1 = (Banner) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.banner1);
            if (banner1 == null) break lookup;
            missingId = symeili.top.aowu.R.id.cl_open_now;
            ConstraintLayout clOpenNow = (ConstraintLayout) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.cl_open_now);
            if (clOpenNow == null) break lookup;
            missingId = symeili.top.aowu.R.id.expLevel;
            TextView expLevel = (TextView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.expLevel);
            if (expLevel == null) break lookup;
            missingId = symeili.top.aowu.R.id.ff_open_now;
            FrameLayout ffOpenNow = (FrameLayout) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.ff_open_now);
            if (ffOpenNow == null) break lookup;
            missingId = symeili.top.aowu.R.id.iv_desc;
            ImageView ivDesc = (ImageView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.iv_desc);
            if (ivDesc == null) break lookup;
            missingId = symeili.top.aowu.R.id.iv_diamond;
            ImageView ivDiamond = (ImageView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.iv_diamond);
            if (ivDiamond == null) break lookup;
            missingId = symeili.top.aowu.R.id.iv_open;
            TextView ivOpen = (TextView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.iv_open);
            if (ivOpen == null) break lookup;
            missingId = symeili.top.aowu.R.id.iv_open_noble;
            ImageView ivOpenNoble = (ImageView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.iv_open_noble);
            if (ivOpenNoble == null) break lookup;
            missingId = symeili.top.aowu.R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.recyclerview);
            if (recyclerview == null) break lookup;
            missingId = symeili.top.aowu.R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.tabLayout);
            if (tabLayout == null) break lookup;
            missingId = symeili.top.aowu.R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.toolbar);
            if (toolbar == null) break lookup;
            missingId = symeili.top.aowu.R.id.tv_open_noble;
            TextView tvOpenNoble = (TextView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.tv_open_noble);
            if (tvOpenNoble == null) break lookup;
            missingId = symeili.top.aowu.R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.tv_price);
            if (tvPrice == null) break lookup;
            missingId = symeili.top.aowu.R.id.upgradleLabel;
            TextView upgradleLabel = (TextView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.upgradleLabel);
            if (upgradleLabel == null) break lookup;
            return new BusinessActivityNobleBinding((FrameLayout) view, banner1, ffOpenNow, ivDesc, ivOpen, ivOpenNoble,
                    recyclerview, tabLayout, toolbar, tvOpenNoble);
        }
        // getResourceName returns the full package:type/name form, so the message identifies the
        // exact missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Configures the status bar, toolbar, buttons, banner with its tab indicator and the rights
     * grid; it also assigns bannerAdapter, which the rank observer depends on.
     */
    @Override
    public final void initView(ViewBinding msv) {
        BusinessActivityNobleBinding binding = (BusinessActivityNobleBinding) msv;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // false asks for light status-bar text, matching the white toolbar icons set below.
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        Toolbar toolbar = ((BusinessActivityNobleBinding) getMBinding()).toolbar;
        View ivInfoBreach = ((BusinessActivityNobleBinding) getMBinding()).ivDesc;

        // The toolbar must become the support action bar before home-as-up is enabled, because
        // that flag is what adds the navigation icon tinted further down.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Up navigation simply closes this screen instead of starting a parent activity.
        toolbar.setNavigationOnClickListener(v -> finish());

        // 监听信息漏痕点击事件
        ivInfoBreach.setOnClickListener(new NobleDescClickListener());

        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, symeili.top.aowu.R.color.base_white));

        // 返回箭头图标染白
        Drawable navIcon = toolbar.getNavigationIcon();
        // The icon exists only because home-as-up was enabled above; SRC_ATOP keeps its shape and
        // paints every visible pixel white.
        if (navIcon != null) {
            navIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        }

        ((BusinessActivityNobleBinding) getMBinding()).ivOpenNoble.setOnClickListener(new OpenNobleClickListener(this, 0));
        ((BusinessActivityNobleBinding) getMBinding()).ffOpenNow.setOnClickListener(new ActivityActionClickListener(this, 1));
        ((BusinessActivityNobleBinding) getMBinding()).ivOpen.setOnClickListener(new OpenNowClickListener(this, 0));

        // Each banner page is backed by one nobleItems entry; the same adapter is kept in
        // bannerAdapter so rank data can be written into its items later.
        NobleBannerAdapter adapter = new NobleBannerAdapter(nobleItems);
        binding.banner1.setAdapter(adapter);
        bannerAdapter = adapter;
        Banner banner = binding.banner1;
        banner.addPageTransformer(new AlphaPageTransformer(0.1F));
        banner.setIndicator(new CircleIndicator(this));
        banner.setOnBannerListener(new BannerClickListener());
        // 初始页选中
        banner.setCurrentItem(INITIAL_INDEX);
        banner.addOnPageChangeListener(new NoblePageChangeListener(this, binding));
        // Auto-loop is turned off and any running loop stopped, so the page changes only through
        // swipes, tab taps or code.
        banner.isAutoLoop(false);
        banner.stop();

        // 使用自定义指示器
        NobleTabIndicator customIndicator = new NobleTabIndicator(this);
        // The custom indicator replaces the circle indicator set above; false keeps it from being
        // attached inside the banner.
        banner.setIndicator(customIndicator, false);

        TabLayout tab = binding.tabLayout;

        // Tab selections go to NobleTabSelectedListener, while page changes reported by the
        // indicator are observed with this activity as owner and handled by PageChangedHandler.
        tab.addOnTabSelectedListener(new NobleTabSelectedListener(this, binding, tab));

        customIndicator.getOnPageChanged().observe(this, new ObserverWrapper(new PageChangedHandler(this, binding)));

        customIndicator.setTabLayout(tab);
        banner.setIndicator(customIndicator, false);

        RecyclerView rv_card = binding.recyclerview;
        rv_card.setAdapter(rightsAdapter);
        // Grid of three columns; the spacing values are converted from dp to pixels, e.g. 35dp
        // becomes 70px on a screen of density 2.
        int spacing = SizeUtils.dp2px(1f);
        int column = 3;
        int space1 = SizeUtils.dp2px(35f);
        int space2 = SizeUtils.dp2px(1f);
        rv_card.addItemDecoration(new GridSpacingItemDecoration(column, spacing, space1, space2));
        rv_card.setLayoutManager(new GridLayoutManager(this, column));
        // toMutableList makes a fresh copy of the lazily built rights list, so the adapter gets
        // its own mutable list and the cached one stays unchanged.
        rightsAdapter.setNewInstance(CollectionsKt.toMutableList((Collection) rightsDelegate.getValue()));
    }

    /**
     * Registers both observers with this activity as lifecycle owner; each one ignores null values
     * entirely.
     */
    @Override
    public final void observeViewModels() {
        // 观察购买结果
        final class PurchaseResultCallback extends Lambda implements Function1 {
            PurchaseResultCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null result is skipped, leaving the loading dialog as it was.
                if (o != null) {
                    Integer code = (Integer) o;
                    getLoadingDialog().dismiss();
                    BusinessViewModel model = getViewModel();
                    // Rank data is reloaded after every non-null result, not only on success, so
                    // the page reflects the server state either way; only code 0 also shows the
                    // success toast.
                    ViewModelLauncher.launch(model, new LoadNobleGradeBlock(model, null));
                    if (code.intValue() == 0) {
                        ToastUtils.show("购买成功");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().purchaseResult.observe(this, new ObserverWrapper(new PurchaseResultCallback()));

        // 观察爵位信息
        final class NobleGradeCallback extends Lambda implements Function1 {
            NobleGradeCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    NobleGrade grade = (NobleGrade) o;
                    Iterable<NobleGrade.Noble> list = grade.getList();
                    // Sizes the LinkedHashMap to avoid rehashing: collectionSizeOrDefault gives
                    // the list size (10 if it is not a Collection), mapCapacity divides by the
                    // 0.75 load factor, and the result is raised to at least 16; e.g. 7 ranks give
                    // 10, so 16 is used.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map map = new LinkedHashMap<>(initialCapacity);
                    for (NobleGrade.Noble entry : list) {
                        // Keyed by level; a repeated level keeps the later entry but stays at its
                        // first insertion position.
                        map.put(entry.getNobel_level(), entry);
                    }
                    NobleGrade.Me me = grade.getMe();
                    List<NobleGrade.Noble> nobles = grade.getList();
                    int growthValue = me.getGrowth_value();
                    // 从高到低找到成长值未达到的最后一个爵位，找不到时取第一个
                    ListIterator<NobleGrade.Noble> iterator = nobles.listIterator(nobles.size());
                    NobleGrade.Noble current = null;
                    while (iterator.hasPrevious()) {
                        NobleGrade.Noble candidate = iterator.previous();
                        if (candidate.getGrowth_value() < growthValue) {
                            current = candidate;
                            break;
                        }
                    }
                    if (current == null) {
                        current = nobles.get(0);
                    }
                    // Banner item i receives server entry i, so the server list may not have more
                    // entries than the seven local pages; every item gets the same current rank
                    // and user record.
                    int index = 0;
                    for (NobleGrade.Noble item : grade.getList()) {
                        int nextIndex = index + 1;
                        ((DataBean) bannerAdapter.getData(index)).setCurrentNoble(current);
                        ((DataBean) bannerAdapter.getData(index)).setItem(item);
                        // The last entry has no successor, so its next rank is null; e.g. with
                        // seven entries index 6 gets null while index 2 gets entry 3.
                        NobleGrade.Noble next = CollectionsKt.getLastIndex(grade.getList()) == index ? null
                                : (NobleGrade.Noble) grade.getList().get(nextIndex);
                        ((DataBean) bannerAdapter.getData(index)).setNextNoble(next);
                        ((DataBean) bannerAdapter.getData(index)).setMeNoble(me);
                        index = nextIndex;
                    }
                    // end_time is compared in seconds: dividing currentTimeMillis by 1000 gives
                    // now in epoch seconds, and a later end time switches both buttons to the
                    // renewal label.
                    if (me.getEnd_time() > System.currentTimeMillis() / 1000) {
                        ((BusinessActivityNobleBinding) getMBinding()).tvOpenNoble.setText("立即续费");
                        ((BusinessActivityNobleBinding) getMBinding()).ivOpen.setText("立即续费");
                    }
                    // Items are refreshed first, and the scroll is posted to the banner's message
                    // queue so it runs after this refresh is handled rather than in the middle of
                    // it.
                    bannerAdapter.notifyDataSetChanged();
                    ((BusinessActivityNobleBinding) getMBinding()).banner1.post(new ScrollToNobleTask(NobleActivity.this, grade, current));
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().nobleGrade.observe(this, new ObserverWrapper(new NobleGradeCallback()));
    }

    /**
     * Starts two independent requests through the view model; the rank result reaches the observer
     * registered in observeViewModels, while the user level goes to the callback below.
     */
    @Override
    public final void loadData() {
        BusinessViewModel model = getViewModel();
        ViewModelLauncher.launch(model, new LoadNobleGradeBlock(model, null));
        BusinessViewModel levelModel = getViewModel();
        LiveRequestCallback callback = new LiveRequestCallback<UserLevel>(this) {
            @Override
            public final void onSuccessful(BaseResponse<UserLevel> msg) {
                // Only code 200 counts as success; requireNonNull throws if such a response
                // carries no data.
                if (msg.getCode() == 200) {
                    UserLevel level = Objects.requireNonNull(msg.getData());
                }
            }

            @Override
            public final void onFailure(Throwable throwable) {
                // Failures are left entirely to the base callback's handling.
                super.onFailure(throwable);
            }
        };
        ViewModelLauncher.launch(levelModel, new LoadUserLevelBlock(levelModel, callback, null));
    }

}
