/*
 * Builds the home party page: a banner carousel, plus a tab bar linked to a view pager, both
 * filled from the home view model's list data. The view model is created lazily and scoped to this
 * fragment through the providers built in the constructor. fetchData shows the refresh spinner and
 * starts a refresh in the view model's coroutine scope. The homeList observer stops the spinner
 * and rebuilds the banner and tabs from the first two list entries. styleTab keeps each tab's look
 * in step with selection, both at setup and from TabSelectionListener.
 */
package app.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.ui.HomeViewModel;
import com.youth.banner.indicator.CircleIndicator;

import adapter.BannerAdapter;
import adapter.TabAdapter;
import app.ui.binding.HomePartyPageBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import strategy.TabConfigStrategy;
import symeili.top.aowu.R;
import util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends HiltBaseFragmentB {
    /**
     * Resolved on the first getValue; after that, the same HomeViewModel instance is returned from
     * this fragment's store.
     */
    public final Lazy viewModel;
    public HomeFragment(){
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips synchronization, so the owner must be resolved from a single thread. The
        // owner here is this fragment itself, reached through FragmentProvider.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The store, extras and factory providers all share ownerLazy, so they read from one
        // owner. The view model is not created until viewModel is first read.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
    }
    @Override
    public final ViewBinding createBinding() {
        return HomePartyPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews(ViewBinding binding) {
        HomePartyPageBinding bind = (HomePartyPageBinding)binding;
        final HomePartyPageBinding pageBinding = bind;

        // Set up the tab layout's onTabSelectedListener to handle tab selection
        pageBinding.tabs.addOnTabSelectedListener(new TabSelectionListener(this));

        // Set up the swipe refresh layout's onRefreshListener to refresh data when the user swipes to refresh
        pageBinding.swipeRefresh.setOnRefreshListener(new PageRefreshAction(this));

    }

    @Override
    public final void observeViewModel() {
        final Lazy viewModelLazy=viewModel;
        LiveData uiState = ((HomeViewModel) viewModelLazy.getValue()).uiState;
        Function1 uiStateObserver = new UiStateObserver();
        uiState.observe(this, new FunctionObserver(0, uiStateObserver));
        // Both observers use this fragment as their lifecycle owner, so LiveData stops delivering
        // to them once the fragment is destroyed.
        LiveData data = ((HomeViewModel) viewModelLazy.getValue()).homeList;
        ListObserver listObserver = new ListObserver();
        data.observe(this, new FunctionObserver(0, listObserver));
    }

    @Override
    public final void fetchData() {
        HomePartyPageBinding pageBinding = (HomePartyPageBinding) binding;
        // Fails fast with a NullPointerException if this is called while no binding exists.
        Intrinsics.checkNotNull(pageBinding);
        // The spinner is turned on before the launch; ListObserver turns it off when a list is
        // delivered.
        pageBinding.swipeRefresh.setRefreshing(true);
        final HomeViewModel homeViewModel = (HomeViewModel) viewModel.getValue();
        // The coroutine runs in viewModelScope, so it is tied to the view model rather than the
        // view and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshBlock(homeViewModel, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Applies the selected or unselected look to a tab's custom view. A tab with no custom view
     * yet, such as one styled before setCustomView, is left unchanged because both lookups stay
     * null.
     */
    public final void styleTab(TabLayout.Tab tab, boolean selected) {
        TextView tabTextView = null;
        ImageView imageView = null;

        // retrieve the image view and text view from the tab's custom view
        View customView = tab.getCustomView();
        if (customView != null) {
            imageView = customView.findViewById(R.id.tab_img_text);
        }
        View textCustomView = tab.getCustomView();
        if (textCustomView != null) {
            tabTextView = textCustomView.findViewById(R.id.tabtext);
        }

        String color;
        if (selected) {
            // load the indicator image and show the image view
            if (imageView != null) {
                // The indicator is loaded through Coil's shared image loader as a resource id.
                // enqueue returns at once and fills the image view asynchronously.
                Integer n = R.mipmap.home_party_tab_indicator;
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(n);
                builder.target(imageView); imageLoader.enqueue(builder.build());
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // set the font size and color of the tab text view
            if (tabTextView != null) {
                // setTextSize(float) takes scaled pixels, so selected text is 16sp, against 14sp
                // for unselected tabs.
                tabTextView.setTextSize(16f);
            }
            if (tabTextView != null) {
                color = "#212121";
            } else {
                // Without a text view there is nothing left to color, so the method stops here;
                // the unselected branch does the same.
                return;
            }
        } else {
            // set the visibility of the image view and font size and color of the tab text view
            if (imageView != null) {
                // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
                imageView.setVisibility(View.GONE);
            }
            if (tabTextView != null) {
                tabTextView.setTextSize(14f);
            }
            if (tabTextView != null) {
                color = "#9e9e9e";
            } else {
                return;
            }
        }

        // set the text color of the tab text view using the chosen color string
        tabTextView.setTextColor(Color.parseColor(color));
    }


    private class UiStateObserver extends Lambda implements Function1 {
        public UiStateObserver() {
            super(1);
        }
        @Override
        public Object invoke(Object o) {
            // state changes need no handling on this page
            return Unit.INSTANCE;
        }
    }
    /**
     * Rebuilds the banner and tabs from homeList: entry 0 supplies banner items and entry 1
     * supplies tab definitions. For example, a one-entry list sets up only the banner, an empty
     * list only stops the spinner, and a null list changes nothing.
     */
    private class ListObserver extends Lambda implements Function1 {
        public ListObserver() {
            super(1);
        }
        @Override
        public Object invoke(Object o) {
            final List list=(List)o;
            // A null value is ignored entirely, which leaves the spinner running.
            if (list!=null) {
                final HomeFragment fragment=HomeFragment.this;
                // Any delivered list, even an empty one, ends the refresh spinner.
                if (((HomePartyPageBinding) HomeFragment.this.binding).swipeRefresh.isRefreshing()){
                    ((HomePartyPageBinding) HomeFragment.this.binding).swipeRefresh.setRefreshing(false);
                }


                List list1=list;
                if (!list1.isEmpty()){
                    final List list2=new ArrayList();
                    final QuickMultipleEntity quickMultipleEntity= (QuickMultipleEntity) CollectionsKt.first(list);
                    List bannerList =quickMultipleEntity.getBannerList();
                    // The ternary yields 0 only for a non-null, non-empty banner list. Otherwise
                    // the banner gets an adapter over an empty list.
                    if ((bannerList != null && !bannerList.isEmpty() ? 0 : 1) == 0) {
                        list2.addAll(quickMultipleEntity.getBannerList());
                    }
                    //轮播图
                    BannerAdapter bannerAdapter=new BannerAdapter(list2);
                    HomePartyPageBinding binding1= (HomePartyPageBinding) binding;
                    // The carousel is tied to this fragment's lifecycle, and item clicks go to
                    // SeatResultClickListener. The indicator width and height use 7 and the corner
                    // rounding uses 16, all passed through DisplayUtils.dp2px.
                    binding1.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(fragment)
                            .setIndicator(new CircleIndicator(fragment.requireContext()))
                            .setIndicatorGravity(1)
                            .setIndicatorSelectedColorRes(R.color.base_colorAccent_2)
                            .setIndicatorWidth(DisplayUtils.dp2px(fragment,7.0F),DisplayUtils.dp2px(fragment,7.0F))
                            .setBannerRound(DisplayUtils.dp2px(fragment,16.0F))
                            .setIndicatorNormalColorRes(R.color.color_50_4E4B4B)
                            .setOnBannerListener(new SeatResultClickListener(fragment));
                    //tab
                    if (list.size() < 2) {
                        // With fewer than two entries there is no tab data, so only the banner is
                        // set up.
                        return Unit.INSTANCE;
                    }
                    final QuickMultipleEntity quickMultipleEntity2=(QuickMultipleEntity) list.get(1);
                    //初始化viewpage
                    HomePartyPageBinding viewPageBinding=(HomePartyPageBinding) binding;
                    FragmentActivity activity= fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    TabAdapter tabAdapter=new TabAdapter(activity,quickMultipleEntity2.getTabList());
                    viewPageBinding.viewPager.setAdapter(tabAdapter);
                    HomePartyPageBinding configTabBinding=(HomePartyPageBinding) binding;
                    HomePartyPageBinding pagerBinding=(HomePartyPageBinding) binding;
                    Intrinsics.checkNotNull(pagerBinding);
                    TabConfigStrategy config = new TabConfigStrategy(quickMultipleEntity2);
                    TabLayoutMediator mediator = new TabLayoutMediator(configTabBinding.tabs,
                            pagerBinding.viewPager,config);
                    // attach creates the tabs from the pager adapter and lets TabConfigStrategy
                    // configure each one, so the tab count read next reflects the adapter's items.
                    mediator.attach();
                    int tabCount=((HomePartyPageBinding) binding).tabs.getTabCount();
                    // Each tab gets an inflated custom view whose text comes from the tab list at
                    // the same index. The adapter is therefore expected to yield no more tabs than
                    // entry 1's tab list holds.
                    for (int i = 0; i < tabCount; i++) {
                        HomePartyPageBinding tabsBinding= (HomePartyPageBinding) binding;
                        Intrinsics.checkNotNull(tabsBinding);
                        TabLayout.Tab tab =tabsBinding.tabs.getTabAt(i);
                        Intrinsics.checkNotNull(tab);
                        String name= quickMultipleEntity2.getTabList().get(i).getName();
                        View customView = LayoutInflater.from(fragment.requireActivity())
                                .inflate(R.layout.home_party_tab_view,null);
                        Intrinsics.checkNotNullExpressionValue(customView,"from(requireActivity()).\u2026ome_party_tab_view, null)");
                        ((TextView)customView.findViewById(R.id.tabtext)).setText(name);
                        tab.setCustomView(customView);
                        // Tab 0 starts with the selected look and every other tab with the
                        // unselected look; later changes come through TabSelectionListener.
                        if(i==0){
                            styleTab(tab,true);
                        }else{
                            styleTab(tab,false);
                        }
                    }

                }
            }
            return Unit.INSTANCE;
        }

    }

}
