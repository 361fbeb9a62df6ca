package app.home;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PartyRoomAdapter;
import app.ui.binding.ListStateBinding;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.common.view.LoadMoreView;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.ui.HomeViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import symeili.top.aowu.R;

/**
 * Grid fragment for one party room category, taking categoryId and serviceType from its arguments
 * and loading pages through the shared HomeViewModel.
 */
public final class PartySubPageFragment extends HiltBaseFragmentD {
    public static final int PAGE_START = 0;
    /**
     * Resolved lazily on first read; when there are no arguments, or the key is absent, the value
     * is 0.
     */
    public final vl.k_2 categoryId$delegate;
    public final vl.k_2 serviceType$delegate;
    /**
     * Owned by this fragment and shared by every load; onDestroy clears its data.
     */
    public final PartyRoomAdapter adapter = new PartyRoomAdapter(new ArrayList());
    public final e1_2 viewModel$delegate;

    public PartySubPageFragment() {
        final class CategoryIdGetter extends jm.l_2 implements im.a_2 {
            public CategoryIdGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = PartySubPageFragment.this.getArguments();
                // getInt returns 0 for a missing key, so a fragment built without arguments
                // queries category 0.
                return Integer.valueOf(arguments != null ? arguments.getInt("categoryId") : 0);
            }
        }
        categoryId$delegate = vl.e_2.b(new CategoryIdGetter());
        final class ServiceTypeGetter extends jm.l_2 implements im.a_2 {
            public ServiceTypeGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = PartySubPageFragment.this.getArguments();
                return Integer.valueOf(arguments != null ? arguments.getInt("serviceType") : 0);
            }
        }
        serviceType$delegate = vl.e_2.b(new ServiceTypeGetter());
        final class FragmentSupplier extends jm.l_2 implements im.a_2 {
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
        final class ViewModelOwnerSupplier extends jm.l_2 implements im.a_2 {
            final im.a_2 fragmentSupplier;

            public ViewModelOwnerSupplier(im.a_2 fragmentSupplier) {
                super(0);
                this.fragmentSupplier = fragmentSupplier;
            }

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) this.fragmentSupplier.invoke();
            }
        }
        // NONE mode skips synchronization; it is only reached from the main thread during
        // lifecycle callbacks.
        vl.d_2 lazyOwner = vl.e_2.a(vl.f_2.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        final class ViewModelStoreSupplier extends jm.l_2 implements im.a_2 {
            final vl.d_2 owner;

            public ViewModelStoreSupplier(vl.d_2 owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                return androidx.fragment.app.e1_2.a(owner).getViewModelStore();
            }
        }
        final class CreationExtrasSupplier extends jm.l_2 implements im.a_2 {
            final vl.d_2 owner;

            public CreationExtrasSupplier(vl.d_2 owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner viewModelOwner = androidx.fragment.app.e1_2.a(this.owner);
                HasDefaultViewModelProviderFactory hasDefaults;
                if (viewModelOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) viewModelOwner;
                } else {
                    hasDefaults = null;
                }
                // An owner without default extras falls back to the library's empty extras.
                return hasDefaults != null ? hasDefaults.getDefaultViewModelCreationExtras() : l1.a_2.a_3.b;
            }
        }
        final class ViewModelFactorySupplier extends jm.l_2 implements im.a_2 {
            final Fragment fragment;
            final vl.d_2 owner;

            public ViewModelFactorySupplier(Fragment fragment, vl.d_2 owner) {
                super(0);
                this.fragment = fragment;
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner viewModelOwner = androidx.fragment.app.e1_2.a(this.owner);
                HasDefaultViewModelProviderFactory hasDefaults;
                if (viewModelOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) viewModelOwner;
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
                // Used when the owner has no default factory or its factory is null; the
                // fragment's own factory must be non-null.
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                jm.k_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        // The view model is scoped to this fragment's own store, so sibling pages get separate
        // HomeViewModel instances.
        viewModel$delegate = androidx.fragment.app.e1_2.b(this, jm.z_2.a(HomeViewModel.class), new ViewModelStoreSupplier(lazyOwner), new CreationExtrasSupplier(lazyOwner), new ViewModelFactorySupplier(this, lazyOwner));
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final f2.a_2 inflateBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.home_fragment_party_sub_page, (ViewGroup) null, false);
        int id = R.id.rv_list;
        // The root view must be a StateLayout containing rv_list; when rv_list is missing,
        // inflation fails fast with the resource name in the message.
        RecyclerView recyclerView = (RecyclerView) na.b_2.d(id, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            StateLayout stateLayout = (StateLayout) view;
            // The StateLayout is passed twice because it is both the binding root and the
            // stateLayout field.
            return (f2.a_2) (new ListStateBinding(stateLayout, recyclerView, stateLayout));
        }
    }

    @Override
    public final void setupViews(f2.a_2 binding) {
        // Only checks that the parameter is non-null; the views are read from this.binding, which
        // must already be set.
        jm.k_2.f((ListStateBinding) binding, "<this>");
        f2.a_2 currentBinding = this.binding;
        jm.k_2.c(currentBinding);
        RecyclerView recyclerView = ((ListStateBinding) currentBinding).recyclerView;
        jm.k_2.e(recyclerView, "mBinding.rvList");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        g6.j_2 adapter = this.adapter;
        recyclerView.setAdapter(adapter);
        // Two columns, with spacing converted from dp; the span count has to match the grid layout
        // manager in the layout.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, d5.y_2.a(11.0F), d5.y_2.a(11.0F), d5.y_2.a(20.0F)));
        adapter.setOnItemClickListener(new GuildSquareItemChildClickListener(this));
        o6.b_2 loadMoreModule = adapter.getLoadMoreModule();
        LoadMoreView loadMoreView = new LoadMoreView();
        // Non-null check before the footer view is replaced.
        loadMoreModule.getClass();
        loadMoreModule.e = loadMoreView;
        // Scrolling to the end triggers PartyLoadMoreListener, which requests the next page.
        adapter.getLoadMoreModule().l(new PartyLoadMoreListener(this));
    }

    /**
     * 观察数据
     */
    @Override
    public final void observeData() {
        // Shared with any other page observing the same view model; loadMode decides whether an
        // update replaces the list or is appended to it.
        LiveData partyList = this.getViewModel().partyList;

        final class PartyListObserver extends jm.l_2 implements im.l_2 {
            public PartyListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null emission is ignored entirely: the list, the load-more state and the state
                // layout stay as they were.
                if (obj != null) {
                    PartyListBean bean = (PartyListBean) obj;
                    PartySubPageFragment fragment = PartySubPageFragment.this;
                    int loadMode = fragment.getViewModel().loadMode;
                    g6.j_2 partyAdapter = fragment.adapter;
                    // Mode 2 replaces the list, so old rooms are dropped before the new page is
                    // added; every other mode appends.
                    if (loadMode == 2) {
                        partyAdapter.getData().clear();
                    }

                    List<PartyListBean.Room> roomList = bean.getRoom_list();
                    if (roomList != null) {
                        ArrayList entities = new ArrayList();
                        for (PartyListBean.Room room : roomList) {
                            // Each room is wrapped as item type 2, so the adapter renders it with
                            // the room layout.
                            QuickMultipleEntity entity = new QuickMultipleEntity(2);
                            entity.setRoom(room);
                            entities.add(entity);
                        }
                        partyAdapter.addData(entities);
                    }

                    // is_ended disables further loading; otherwise the module is marked complete
                    // so the next page can be requested.
                    if (bean.is_ended()) {
                        partyAdapter.getLoadMoreModule().h(false);
                    } else {
                        partyAdapter.getLoadMoreModule().g();
                    }

                    Collection rooms = (Collection) bean.getRoom_list();
                    // An empty page, including an empty appended page, switches to the EMPTY state
                    // even when earlier rooms are already shown.
                    if (rooms == null || rooms.isEmpty()) {
                        f2.a_2 binding = fragment.binding;
                        jm.k_2.c(binding);
                        StateLayout stateLayout = ((ListStateBinding) binding).stateLayout;
                        jm.k_2.e(stateLayout, "mBinding.stateLayout");
                        int stateFlag = StateLayout.l;
                        stateLayout.j(x6.e_2.EMPTY, null);
                        f2.a_2 currentBinding = fragment.binding;
                        jm.k_2.c(currentBinding);
                        ViewGroup.LayoutParams layoutParams = ((ListStateBinding) currentBinding).stateLayout.getLayoutParams();
                        if (layoutParams != null) {
                            // Shrinks the empty state to half of the d5.w_2.a() value so it does
                            // not take the full page height.
                            layoutParams.height = d5.w_2.a() / 2;
                        }
                    } else {
                        f2.a_2 binding = fragment.binding;
                        jm.k_2.c(binding);
                        StateLayout stateLayout = ((ListStateBinding) binding).stateLayout;
                        jm.k_2.e(stateLayout, "mBinding.stateLayout");
                        // A non-empty page switches back to content, undoing an earlier EMPTY
                        // state.
                        StateLayout.g(stateLayout);
                    }
                }
                return vl.p_2.a;
            }
        }
        PartyListObserver observer = new PartyListObserver();
        // Bound to the fragment lifecycle rather than the view lifecycle, so the binding must stay
        // non-null for as long as updates can arrive.
        partyList.observe(this, new LiveDataObserverAdapter(observer));
    }

    @Override
    public final void loadData() {
        HomeViewModel model = getViewModel();
        int categoryId = ((Number) categoryId$delegate.getValue()).intValue();
        int serviceType = ((Number) serviceType$delegate.getValue()).intValue();
        NoOpAction callback = NoOpAction.NO_OP;
        jm.k_2.f(callback, "callback");
        // Runs in the view model's scope, so the request outlives this call; the callback does
        // nothing.
        androidx.lifecycle.d1_2.a(model, new PartyListFetcher(model, serviceType, categoryId, callback, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared list, so a recreated fragment does not keep stale rooms.
        this.adapter.getData().clear();
    }
}
