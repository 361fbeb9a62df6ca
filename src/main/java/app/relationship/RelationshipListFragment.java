/*
 * Shows one paged list of VisitorData for the tab set in tabIndex, backed by a
 * RelationshipViewModel held in this fragment's own store. loadData launches a fetch coroutine in
 * the view model's scope with the current page. observeData reacts to the visitors and
 * visitorsMessage LiveData by updating the shared visitors list, the adapter, the refresh spinner,
 * the load-more footer and the state layout. Page 1 results replace the rows and later pages
 * append. tabIndex must be set before the adapter is first read, because the adapter is built from
 * it.
 */
package app.relationship;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.drake.statelayout.Status;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.mine.bean.VisitorData;
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel;

import java.util.ArrayList;

import app.adapter.RelationshipListAdapter;
import app.listener.ItemChildClickListener;
import app.userdata.SwipeRefreshListener;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import ui.binding.ListFragmentBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class RelationshipListFragment extends RelationshipHiltFragment {

    /**
     * Pages count from INITIAL_PAGE + 1, so the first page is 1. The observers compare page with
     * that value to tell a fresh list from an appended page.
     */
    public static final int INITIAL_PAGE = 0;

    /**
     * Set to 0 or 1 by RelationshipPagerAdapter right after construction. loadData treats 0 as the
     * visitors tab and every other value, the default -1 included, as the other fetch.
     */
    public int tabIndex = -1;
    /**
     * Created on first getValue from this fragment's own view model store, so each tab fragment
     * has its own RelationshipViewModel.
     */
    public final Lazy viewModel;
    /**
     * Rows behind the adapter. The visitors observer clears it for a page-1 result and appends
     * rows for later pages.
     */
    public final ArrayList<VisitorData> visitors;
    public final Lazy adapter;
    /**
     * Page number that loadData sends. The message observer lowers it by one when a load-more
     * fails.
     */
    public int page;

    public RelationshipListFragment() {
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it expects single-thread access. The
        // store, extras and factory producers all read this one owner, which resolves to this
        // fragment.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RelationshipViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
        visitors = new ArrayList<>();
        final class AdapterInitializer extends Lambda<Object> implements Function0<Object> {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new RelationshipListAdapter(RelationshipListFragment.this.tabIndex);
            }
        }
        // The adapter is built on the first getAdapter call and reads tabIndex at that moment.
        // Changing tabIndex after that does not reach an adapter already built.
        adapter = LazyKt.lazy(new AdapterInitializer());
        page = INITIAL_PAGE + 1;
    }

    @Override
    public final ViewBinding createBinding() {
        return ListFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        ListFragmentBinding binding = (ListFragmentBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same visitors list that the observers change before calling the
        // adapter's notify methods.
        getAdapter().setNewInstance(visitors);
        //上拉加载更多
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(new RelationshipLoadMoreListener(this));
        recyclerView.setAdapter(getAdapter());
        // Load-more stays off until the first visitors result turns it on. This keeps the footer
        // from requesting another page before any rows are shown.
        getAdapter().getLoadMoreModule().setEnableLoadMore(false);
        //下拉刷新
        SwipeRefreshListener refreshListener = new SwipeRefreshListener(this, 1);
        // Pull-to-refresh is handed to a SwipeRefreshListener built with this fragment.
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        getAdapter().setOnItemChildClickListener(new ItemChildClickListener(this));
    }

    @Override
    public final void observeData() {
        Lazy viewModel = this.viewModel;
        //访客
        LiveData visitorsLiveData = ((RelationshipViewModel) viewModel.getValue()).visitors;
        final class VisitorsObserver extends Lambda<Object> implements Function1<Object, Object> {
            public VisitorsObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // A null value is ignored and leaves every view untouched.
                if (value != null) {
                    ArrayList list = (ArrayList) value;
                    int initialPage = RelationshipListFragment.INITIAL_PAGE;
                    RelationshipListFragment fragment = RelationshipListFragment.this;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Any result ends both the refresh spinner and a pending load-more before the
                    // rows change.
                    if (((ListFragmentBinding) binding).refreshLayout.isRefreshing()) {
                        ViewBinding refreshBinding = fragment.binding;
                        Intrinsics.checkNotNull(refreshBinding);
                        ((ListFragmentBinding) refreshBinding).refreshLayout.setRefreshing(false);
                    }
                    if (fragment.getAdapter().getLoadMoreModule().isLoading()) {
                        fragment.getAdapter().getLoadMoreModule().loadMoreComplete();
                    }
                    // From now on the footer may request more pages, until an empty result reaches
                    // loadMoreEnd below.
                    fragment.getAdapter().getLoadMoreModule().setEnableLoadMore(true);
                    int currentPage = fragment.page;
                    ArrayList visitors = fragment.visitors;
                    // A page-1 result replaces the rows. For example, with 20 rows shown and a
                    // refresh that keeps page at 1, the list is cleared and the new rows become
                    // the whole list.
                    if (currentPage == INITIAL_PAGE + 1) {
                        visitors.clear();
                    }
                    if (!list.isEmpty()) {
                        visitors.addAll(list);
                        if (fragment.page == INITIAL_PAGE + 1) {
                            // On page 1 the whole list changed, so a full rebind is used instead
                            // of a range insert.
                            fragment.getAdapter().notifyDataSetChanged();
                        } else {
                            // With 10 rows before and 5 new, visitors.size() is 15 and the range
                            // insert starts at the first new row 10.
                            int pos = visitors.size() - list.size();
                            fragment.getAdapter().notifyItemRangeInserted(pos, list.size());
                        }
                    }
                    // Any rows at all show content; an empty result ends load-more and shows the
                    // empty state only when no rows remain.
                    if (list.size() > 0) {
                        ViewBinding stateBinding = fragment.binding;
                        Intrinsics.checkNotNull(stateBinding);
                        StateLayout stateLayout = ((ListFragmentBinding) stateBinding).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showContent();
                    } else {
                        // An empty page stops further loading with loadMoreEnd(false). The empty
                        // view appears only if no rows remain, so an empty later page keeps the
                        // rows already shown.
                        fragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
                        ViewBinding stateBinding = fragment.binding;
                        Intrinsics.checkNotNull(stateBinding);
                        StateLayout stateLayout = ((ListFragmentBinding) stateBinding).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        if (visitors.isEmpty()) {
                            stateLayout.showEmpty();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        VisitorsObserver visitorsObserver = new VisitorsObserver();
        visitorsLiveData.observe(this, new LambdaObserver(visitorsObserver));
        //错误
        LiveData messageLiveData = ((RelationshipViewModel) viewModel.getValue()).visitorsMessage;
        final class MessageObserver extends Lambda<Object> implements Function1<Object, Object> {
            public MessageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // Any non-null message counts as a failed load.
                if (value != null) {
                    String message = (String) value;
                    int initialPage = RelationshipListFragment.INITIAL_PAGE;
                    RelationshipListFragment fragment = RelationshipListFragment.this;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    if (((ListFragmentBinding) binding).refreshLayout.isRefreshing()) {
                        ViewBinding refreshBinding = fragment.binding;
                        Intrinsics.checkNotNull(refreshBinding);
                        ((ListFragmentBinding) refreshBinding).refreshLayout.setRefreshing(false);
                    }
                    // A failed load-more drops page by one, for example from 3 to 2. The next
                    // loadData then sends the lower number.
                    if (fragment.getAdapter().getLoadMoreModule().isLoading()) {
                        fragment.page--;
                        fragment.getAdapter().getLoadMoreModule().loadMoreFail();
                    }
                    ViewBinding statusBinding = fragment.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    // The error view replaces the list only while the state layout still shows
                    // loading, as set by refreshData. An error that arrives while content is shown
                    // keeps the content, and only the spinner and footer are reset.
                    if (((ListFragmentBinding) statusBinding).stateLayout.getStatus() == Status.LOADING) {
                        ViewBinding stateBinding = fragment.binding;
                        Intrinsics.checkNotNull(stateBinding);
                        StateLayout stateLayout = ((ListFragmentBinding) stateBinding).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showError();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        MessageObserver messageObserver = new MessageObserver();
        messageLiveData.observe(this, new LambdaObserver(messageObserver));
    }

    @Override
    public final void refreshData() {
        // The fetch is launched first and the loading view shown right after. The observers may
        // later move the state layout to content, empty or error.
        loadData();
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        StateLayout stateLayout = ((ListFragmentBinding) binding).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        stateLayout.showLoading();
    }

    public final RelationshipListAdapter getAdapter() {
        // The first read builds the adapter from the current tabIndex.
        return (RelationshipListAdapter) adapter.getValue();
    }

    public final void loadData() {
        int tabIndex = this.tabIndex;
        Lazy viewModel = this.viewModel;
        // Only tabIndex 0 uses FetchVisitorsCoroutine, and every other value uses
        // FetchOtherCoroutine. page is passed by value, so changing it later does not alter a
        // fetch already launched.
        if (tabIndex == 0) {
            RelationshipViewModel value = (RelationshipViewModel) viewModel.getValue();
            int page = this.page;
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVisitorsCoroutine(value, page));
        } else {
            RelationshipViewModel value = (RelationshipViewModel) viewModel.getValue();
            int page = this.page;
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchOtherCoroutine(value, page));
        }
    }

    /** Supplies the fragment itself as the view model owner. */
    public static final class FragmentProducer extends Lambda<Object> implements Function0<Object> {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Casts whatever FragmentProducer returns to ViewModelStoreOwner. The owner lazy calls this
     * once, on first use.
     */
    public static final class OwnerProducer extends Lambda<Object> implements Function0<Object> {
        public final Function0 producer;

        public OwnerProducer(FragmentProducer producer) {
            super(0);
            this.producer = producer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) producer.invoke();
        }
    }

    public static final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Lazy owner;

        public StoreProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final ViewModelStore invoke() {
            // The view model lives in the owner's store, which is this fragment's store.
            return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    public static final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy owner;

        public ExtrasProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final CreationExtras invoke() {
            // Uses the owner's default creation extras when it offers them; otherwise it uses
            // CreationExtras.Empty.
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
            HasDefaultViewModelProviderFactory hasDefaults;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaults = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                hasDefaults = null;
            }
            return hasDefaults != null ? hasDefaults.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /** Prefers the owner's default factory and falls back to the fragment's. */
    public static final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;
        public final Lazy owner;

        public FactoryProducer(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
            HasDefaultViewModelProviderFactory hasDefaults;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaults = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                hasDefaults = null;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            if (hasDefaults != null) {
                defaultViewModelProviderFactory = hasDefaults.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
            // Throws NullPointerException if the fragment's default factory is null.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
