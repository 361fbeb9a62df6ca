/*
 * Shows a paged three-column grid of goods of one type, loaded through a DecorationViewModel
 * coroutine. refreshData and LoadMoreListener both call requestGoods with the current page, and
 * GoodsRequestCallback fills the shared goods list and adapter, while finishLoading unwinds the
 * loading state after a failure. The page field is shared state: load-more raises it before the
 * request and finishLoading lowers it again if that load fails, so a retry asks for the same page.
 * goodsType is only set through newInstance, so fragments should come from there before
 * requestGoods reads it.
 */
package app.ui.click;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.mine.ui.decoration.DecorationViewModel;

import java.util.ArrayList;

import app.userdata.UserInfoManager;
import delegates.NotNullValue;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import refresh.RefreshListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import ui.binding.GoodsListBinding;
import util.DensityUtil;

public final class GoodsListFragment extends InjectableFragment<GoodsListBinding, DecorationViewModel> {
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Holds the goods type; written directly by newInstance and read through the delegate in
     * requestGoods.
     */
    public final NotNullValue goodsType = new NotNullValue<>();
    public final Lazy<DecorationViewModel> viewModel;
    /**
     * Handed to the adapter in setupViews, then cleared or appended to by the request callback.
     */
    public final ArrayList<GoodsItem> goods = new ArrayList<>();
    public final BackpackAdapter adapter = new BackpackAdapter();
    /**
     * One-based page number sent with the next request; page 1 means a fresh load that replaces
     * the list.
     */
    public int page = 1;

    static {
        delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(GoodsListFragment.class, "goodsType", "getGoodsType()I", 0)};
        Companion = new Companion();
    }

    /**
     * The view model is scoped to this fragment: the owner producer returns the fragment itself,
     * and the lazies resolve store, creation extras and factory from it only on first access.
     */
    public GoodsListFragment() {
        final Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                return GoodsListFragment.this;
            }
        };
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DecorationViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Falls back to empty creation extras when the owner offers no defaults.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // If the owner has no default factory, the fragment's own default factory is used.
                return GoodsListFragment.this.getDefaultViewModelProviderFactory();
            }
        });
    }

    public static final class Companion {
        /**
         * Builds a fragment with its goods type already set, assigning the delegate's value
         * directly.
         */
        public static GoodsListFragment newInstance(int goodsType) {
            GoodsListFragment fragment = new GoodsListFragment();
            Integer value = goodsType;
            NotNullValue delegate = fragment.goodsType;
            delegate.value = value;
            return fragment;
        }
    }

    /**
     * Clears each loading indicator after a failed or rejected response. If a load-more was in
     * flight, page is decremented so the next attempt re-requests it: a failed page 3 leaves page
     * at 2, and the next load-more raises it back to 3. A state layout still in LOADING means no
     * page arrived, so it shows the error view.
     */
    public static final void finishLoading(GoodsListFragment fragment) {
        if (((GoodsListBinding) fragment.binding).refreshLayout.isRefreshing()) {
            ((GoodsListBinding) fragment.binding).refreshLayout.setRefreshing(false);
        }
        if (fragment.adapter.getLoadMoreModule().isLoading()) {
            fragment.page--;
            fragment.adapter.getLoadMoreModule().loadMoreFail();
        }
        if (((GoodsListBinding) fragment.binding).stateLayout.getStatus() == Status.LOADING) {
            StateLayout stateLayout = ((GoodsListBinding) fragment.binding).stateLayout;
            stateLayout.showError();
        }
    }

    public final void requestGoods() {
        DecorationViewModel decorationViewModel = this.viewModel.getValue();
        // User id 0 is sent when nobody is logged in or the login record has no user info.
        int userId = UserInfoManager.Companion.getInstance().getLoginUserInfo() != null && UserInfoManager.Companion.getInstance().getLoginUserInfo().getUserInfo() != null ? UserInfoManager.Companion.getInstance().getLoginUserInfo().getUserInfo().getUser_id() : 0;
        int goodsTypeValue = ((Number) this.goodsType.getValue(delegatedProperties[0])).intValue();
        int currentPage = this.page;
        FragmentActivity requireActivity = requireActivity();
        GoodsRequestCallback responseCallback = new GoodsRequestCallback(this, requireActivity);
        // The request runs in the view model's scope, so it is cancelled when the view model is
        // cleared; results reach GoodsRequestCallback.
        BuildersKt.launch(ViewModelKt.getViewModelScope(decorationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoodsRequestCoroutine(decorationViewModel, userId, goodsTypeValue, currentPage, responseCallback, null));
    }

    @Override
    public final GoodsListBinding createBinding() {
        return GoodsListBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews(GoodsListBinding goodsListBinding) {
        // Three columns here match the span count given to the spacing decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        RecyclerView recyclerView = goodsListBinding.recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(10.0f), DensityUtil.dpToPx(10.0f), DensityUtil.dpToPx(20.0f)));
        this.adapter.setNewInstance(this.goods);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setAdapter(this.adapter);
        // Load-more stays off until a first page returns at least 20 items.
        this.adapter.getLoadMoreModule().setEnableLoadMore(false);
        goodsListBinding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        this.adapter.setOnItemChildClickListener(new BackpackClickListener(this));
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void refreshData() {
        // Requests whatever page is current and puts the state layout into loading, which
        // finishLoading turns into the error view on failure.
        requestGoods();
        StateLayout stateLayout = ((GoodsListBinding) this.binding).stateLayout;
        stateLayout.showLoading();
    }
}
