/*
 * Shows one category of party rooms as a paged grid inside a StateLayout. The categoryId and
 * serviceType values come lazily from the fragment arguments, and the HomeViewModel is scoped to
 * this fragment's own ViewModelStore. loadData launches PartyListFetcher in the model's scope.
 * observeData turns each PartyListBean on partyList into adapter rows, settles the load-more state
 * and switches between the empty and content views. setupViews and observeData both read
 * this.binding, so it must be non-null before either runs, and the adapter's rows are cleared in
 * onDestroy.
 */
package app.home;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.adapter.PartyRoomAdapter;
import app.ui.binding.ListStateBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.drake.statelayout.StateLayout;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.common.view.LoadMoreView;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.ui.HomeViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import symeili.top.aowu.R;

public final class PartySubPageFragment extends HiltBaseFragmentD {
    public static final int PAGE_START = 0;
    /**
     * Both argument-backed values are computed once, on first read, and then cached for the
     * fragment's lifetime.
     */
    public final Lazy categoryId$delegate;
    public final Lazy serviceType$delegate;
    /**
     * One adapter per fragment instance; it is bound to the RecyclerView in setupViews and filled
     * by the partyList observer.
     */
    public final PartyRoomAdapter adapter = new PartyRoomAdapter(new ArrayList());
    public final Lazy viewModel$delegate;

    public PartySubPageFragment() {
        final class CategoryIdGetter extends Lambda implements Function0 {
            public CategoryIdGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = PartySubPageFragment.this.getArguments();
                // A missing arguments bundle and a missing key both give 0, since Bundle.getInt
                // defaults to 0, so the two cases cannot be told apart later.
                return Integer.valueOf(arguments != null ? arguments.getInt("categoryId") : 0);
            }
        }
        categoryId$delegate = LazyKt.lazy(new CategoryIdGetter());
        final class ServiceTypeGetter extends Lambda implements Function0 {
            public ServiceTypeGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = PartySubPageFragment.this.getArguments();
                return Integer.valueOf(arguments != null ? arguments.getInt("serviceType") : 0);
            }
        }
        serviceType$delegate = LazyKt.lazy(new ServiceTypeGetter());
        final class FragmentSupplier extends Lambda implements Function0 {
            final Fragment fragment;

            public FragmentSupplier(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                return fragment;
            }
        }
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        final class ViewModelOwnerSupplier extends Lambda implements Function0 {
            final Function0 fragmentSupplier;

            public ViewModelOwnerSupplier(Function0 fragmentSupplier) {
                super(0);
                this.fragmentSupplier = fragmentSupplier;
            }

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) this.fragmentSupplier.invoke();
            }
        }
        // The owner lazy resolves to this fragment itself; NONE skips locking, so it must be read
        // from one thread only, such as the main thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        final class ViewModelStoreSupplier extends Lambda implements Function0 {
            final Lazy owner;

            public ViewModelStoreSupplier(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                // Using the fragment's own ViewModelStore scopes the HomeViewModel to this
                // fragment, so each sub page instance gets its own model rather than one held by
                // the activity.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            }
        }
        final class CreationExtrasSupplier extends Lambda implements Function0 {
            final Lazy owner;

            public CreationExtrasSupplier(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner viewModelOwner = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory hasDefaults;
                if (viewModelOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) viewModelOwner;
                } else {
                    hasDefaults = null;
                }
                // Falls back to CreationExtras.Empty when the owner does not provide default
                // creation extras.
                return hasDefaults != null ? hasDefaults.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
        final class ViewModelFactorySupplier extends Lambda implements Function0 {
            final Fragment fragment;
            final Lazy owner;

            public ViewModelFactorySupplier(Fragment fragment, Lazy owner) {
                super(0);
                this.fragment = fragment;
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner viewModelOwner = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory hasDefaults;
                if (viewModelOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) viewModelOwner;
                } else {
                    hasDefaults = null;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // Prefers the owner's default factory; only when the owner lacks one, or returns
                // null, does it ask the fragment, and checkNotNullExpressionValue throws if that
                // is null too. Here the owner and the fragment are the same object.
                if (hasDefaults != null) {
                    defaultViewModelProviderFactory = hasDefaults.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        // No view model is built here; createViewModelLazy defers the lookup or creation until the
        // first getValue.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreSupplier(lazyOwner), new CreationExtrasSupplier(lazyOwner), new ViewModelFactorySupplier(this, lazyOwner));
    }

    public final HomeViewModel getViewModel() {
        // The first call creates or fetches the model, so it must come after the fragment is
        // attached, because Fragment.getViewModelStore throws before that.
        return (HomeViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached; the root must be a StateLayout, or the cast
        // below throws ClassCastException.
        View view = this.getLayoutInflater().inflate(R.layout.home_fragment_party_sub_page, (ViewGroup) null, false);
        int id = R.id.rv_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // A layout without rv_list fails at once, with the resource name of the missing id in the
        // message.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            StateLayout stateLayout = (StateLayout) view;
            // The root StateLayout is passed as both the first and the third argument; the
            // observer later reaches it as stateLayout to switch between empty and content views.
            return (ViewBinding) (new ListStateBinding(stateLayout, recyclerView, stateLayout));
        }
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        Intrinsics.checkNotNullParameter((ListStateBinding) binding, "<this>");
        // The parameter is only null-checked; the views come from this.binding, which must already
        // hold a ListStateBinding or the cast fails.
        ViewBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView recyclerView = ((ListStateBinding) currentBinding).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        BaseQuickAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);
        // Spacing is given in dp and converted to pixels, so the gaps scale with screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(11.0F), SizeUtils.dp2px(11.0F), SizeUtils.dp2px(20.0F)));
        adapter.setOnItemClickListener(new GuildSquareItemChildClickListener(this));
        // The load-more footer is replaced with the common LoadMoreView before the listener is
        // attached; PartyLoadMoreListener receives this fragment.
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        LoadMoreView loadMoreView = new LoadMoreView();
        loadMoreModule.getClass();
        loadMoreModule.setLoadMoreView(loadMoreView);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new PartyLoadMoreListener(this));
    }

    /**
     * 观察数据
     */
    @Override
    public final void observeData() {
        // partyList comes from the same fragment-scoped model on which loadData launches the
        // fetch.
        LiveData partyList = this.getViewModel().partyList;

        final class PartyListObserver extends Lambda implements Function1 {
            public PartyListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                if (obj != null) {
                    PartyListBean bean = (PartyListBean) obj;
                    PartySubPageFragment fragment = PartySubPageFragment.this;
                    int loadMode = fragment.getViewModel().loadMode;
                    BaseQuickAdapter partyAdapter = fragment.adapter;
                    // When loadMode is 2, the incoming page replaces the list: old rows are
                    // cleared first and the new ones are then appended; any other mode appends to
                    // what is already shown.
                    if (loadMode == 2) {
                        partyAdapter.getData().clear();
                        // The backing list is cleared directly, so the RecyclerView must be told
                        // that the whole data set changed.
                        partyAdapter.notifyDataSetChanged();
                    }

                    List<PartyListBean.Room> roomList = bean.getRoom_list();
                    // A null room list adds nothing, but the load-more state and the empty check
                    // below still run.
                    if (roomList != null) {
                        ArrayList entities = new ArrayList();
                        for (PartyListBean.Room room : roomList) {
                            // Each room gets its own QuickMultipleEntity, and the whole page is
                            // appended in a single addData call.
                            QuickMultipleEntity entity = new QuickMultipleEntity(2);
                            entity.setRoom(room);
                            entities.add(entity);
                        }
                        partyAdapter.addData(entities);
                    }

                    // An ended page stops load-more with loadMoreEnd; otherwise loadMoreComplete
                    // lets the next scroll to the bottom request another page.
                    if (bean.is_ended()) {
                        partyAdapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        partyAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // For example, a first load with no rooms on an empty adapter shows EMPTY,
                    // while an empty later page after 20 listed rooms keeps the content view
                    // because the adapter still holds those rows.
                    Collection rooms = (Collection) bean.getRoom_list();
                    // An empty page switches to the EMPTY state only when no earlier rooms are
                    // shown.
                    if ((rooms == null || rooms.isEmpty()) && partyAdapter.getData().isEmpty()) {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        StateLayout stateLayout = ((ListStateBinding) binding).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showEmpty();
                        ViewBinding currentBinding = fragment.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        ViewGroup.LayoutParams layoutParams = ((ListStateBinding) currentBinding).stateLayout.getLayoutParams();
                        // With no layout params, the height is left as it is.
                        if (layoutParams != null) {
                            // Shrinks the empty state to half of the screen height so it does
                            // not take the full page height.
                            layoutParams.height = ScreenUtils.getScreenHeight() / 2;
                        }
                    } else {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        StateLayout stateLayout = ((ListStateBinding) binding).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showContent();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        PartyListObserver observer = new PartyListObserver();
        // Observing with the fragment as lifecycle owner delivers values only while it is at least
        // started, and drops the observer when the fragment is destroyed.
        partyList.observe(this, new LiveDataObserverAdapter(observer));
    }

    @Override
    public final void loadData() {
        HomeViewModel model = getViewModel();
        // The first loadData resolves both lazies from the arguments; later calls reuse the cached
        // values.
        int categoryId = ((Number) categoryId$delegate.getValue()).intValue();
        int serviceType = ((Number) serviceType$delegate.getValue()).intValue();
        // The shared NO_OP instance is passed as the callback, and invoking it does nothing.
        NoOpAction callback = NoOpAction.NO_OP;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Launched in viewModelScope, the fetch is cancelled when the model is cleared, not when
        // the view goes away; note that serviceType is passed before categoryId.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartyListFetcher(model, serviceType, categoryId, callback, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter field outlives any single view, so its rows are dropped here together with
        // the fragment.
        this.adapter.getData().clear();
    }
}
