/*
 * Shows one room's user list from RankViewModel.loadBanList as a paged, pull-to-refresh
 * RecyclerView. The room id is read lazily from the "roomId" argument, and the view model is
 * created lazily in this fragment's own store. initView builds the adapter and wires refresh and
 * item taps, and loadData requests the current page. observeData appends each result, advances the
 * page or ends load-more, and restarts from page 1 on a refresh event. The page field is shared by
 * the refresh listener, LoadMoreListener and both observers.
 */
package room;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import adapters.RankBanAdapter;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.ui.rank.RankViewModel;
import databinding.RoomFragmentRankBanPageBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RankBanFragment extends HiltRankFragment {
    /**
     * Created in initView; the observers and the item click handler dereference it, so they depend
     * on initView having run first.
     */
    public RankBanAdapter adapter;
    /**
     * Next 1-based page to request. It is reset to 1 by a pull-to-refresh or a refresh event, and
     * it advances by one only after a page arrives that is not the last.
     */
    public int page = 1;
    public final Lazy roomId$delegate;
    public final Lazy viewModel$delegate;

    public RankBanFragment() {
        // Reads the "roomId" argument on first use and caches it; with no arguments the id is 0,
        // and later argument changes are not seen.
        roomId$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                BaseBundle arguments = RankBanFragment.this.getArguments();
                return arguments != null ? arguments.getInt("roomId") : 0;
            }
        });
        final Function0<Fragment> fragmentProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return RankBanFragment.this;
            }
        };
        // The owner is this fragment itself, so the view model lives in this fragment's store
        // rather than the activity's.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });
        // Nothing is created here; the view model is built on the first getViewModel call from the
        // store, extras and factory supplied below.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public final ViewModelStore invoke() {
                        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                    }
                }, new Function0<CreationExtras>() {
                    @Override
                    public final CreationExtras invoke() {
                        HasDefaultViewModelProviderFactory factoryOwner;
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                        // Uses the owner's default creation extras when it offers them, otherwise
                        // empty extras.
                        if (owner instanceof HasDefaultViewModelProviderFactory) {
                            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                        } else {
                            factoryOwner = null;
                        }
                        if (factoryOwner != null) {
                            return factoryOwner.getDefaultViewModelCreationExtras();
                        }
                        return CreationExtras.Empty.INSTANCE;
                    }
                }, new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public final ViewModelProvider.Factory invoke() {
                        ViewModelProvider.Factory factory;
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                        HasDefaultViewModelProviderFactory factoryOwner = null;
                        if (owner instanceof HasDefaultViewModelProviderFactory) {
                            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                        }
                        if (factoryOwner != null) {
                            factory = factoryOwner.getDefaultViewModelProviderFactory();
                        } else {
                            factory = null;
                        }
                        // The owner is this fragment, so the first branch normally supplies the
                        // factory; the last line covers a null result.
                        if (factory != null) {
                            return factory;
                        }
                        return RankBanFragment.this.getDefaultViewModelProviderFactory();
                    }
                });
    }

    public final int getRoomId() {
        return ((Number) this.roomId$delegate.getValue()).intValue();
    }

    public final RankViewModel getViewModel() {
        return (RankViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(symeili.top.aowu.R.layout.room_fragment_rank_ban_page, null, false);
        int id = symeili.top.aowu.R.id.iv_bg;
        // id always holds the view being checked, so the exception names the first one missing;
        // for example, if rv_list is absent, id is still rv_list when the throw runs. iv_bg and
        // tv_online_count are checked but not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.iv_bg) != null) {
            id = symeili.top.aowu.R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.rv_list);
            if (recyclerView != null) {
                id = symeili.top.aowu.R.id.sr_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.sr_layout);
                if (refreshLayout != null) {
                    id = symeili.top.aowu.R.id.tv_online_count;
                    if ((TextView) ViewBindings.findChildViewById(view, symeili.top.aowu.R.id.tv_online_count) != null) {
                        return new RoomFragmentRankBanPageBinding((FrameLayout) view, recyclerView, refreshLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(ViewBinding viewBinding) {
        FragmentActivity requireActivity = requireActivity();
        // The adapter starts empty and gets rows only through addData in the banLiveData observer.
        ArrayList arrayList = new ArrayList();
        this.adapter = new RankBanAdapter(requireActivity, arrayList);
        ViewBinding viewBinding2 = this.mBinding;
        ((RoomFragmentRankBanPageBinding) viewBinding2).srLayout.setOnRefreshListener(() -> {
            this.page = 1;
            loadData();
        });
        // A tap on a kicked-out user lifts the kick-out (OnlineUserEnableAction's "enable"); the list then loads again (refreshEvent).
        this.adapter.setOnItemClickListener((adapter, view, position) -> new OnlineUserEnableAction(adapter, position, this).invoke("enable"));
        ViewBinding viewBinding3 = this.mBinding;
        RecyclerView recyclerView = ((RoomFragmentRankBanPageBinding) viewBinding3).rvList;
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void loadData() {
        // Requests the current page with the same constant 2 used by LoadMoreListener and the
        // refresh-event observer.
        getViewModel().loadBanList(getRoomId(), this.page, 2);
    }

    @Override
    public final void observeData() {
        LiveData liveData = getViewModel().banLiveData;
        // Observed with the fragment as lifecycle owner; null values are ignored and leave paging
        // state untouched.
        liveData.observe(this, new LambdaObserver(new Function1<OnlineUserBean, Unit>() {
            @Override
            public final Unit invoke(OnlineUserBean onlineUserBean) {
                if (onlineUserBean != null) {
                    RankBanFragment banFragment = RankBanFragment.this;
                    OnlineUserBean onlineUserBean2 = onlineUserBean;
                    // On the last page, load-more is ended and page stays unchanged. Otherwise the
                    // load-more listener is set again, loading is completed and page advances. For
                    // example, when page 1 arrives not ended, page becomes 2 and the next scroll
                    // asks for page 2.
                    if (onlineUserBean2.is_ended()) {
                        banFragment.adapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        banFragment.adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(banFragment));
                        banFragment.adapter.getLoadMoreModule().loadMoreComplete();
                        banFragment.page++;
                    }
                    ViewBinding viewBinding = banFragment.mBinding;
                    // A spinner still showing marks a pull-to-refresh in progress, so old rows are
                    // cleared before this page is added, making a refresh replace the list rather
                    // than append to it; the spinner is then stopped.
                    if (((RoomFragmentRankBanPageBinding) viewBinding).srLayout.isRefreshing()) {
                        banFragment.adapter.getData().clear();
                        banFragment.adapter.notifyDataSetChanged();
                        ViewBinding viewBinding2 = banFragment.mBinding;
                        ((RoomFragmentRankBanPageBinding) viewBinding2).srLayout.setRefreshing(false);
                    }
                    // A null list adds nothing, but the paging state above has already been
                    // updated.
                    List<OnlineUserBean.User> list = onlineUserBean2.getList();
                    if (list != null) {
                        banFragment.adapter.addData((Collection) list);
                    }
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData liveData2 = getViewModel().refreshEvent;
        liveData2.observe(this, new LambdaObserver(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean bool) {
                // Any non-null value, true or false, restarts from page 1.
                if (bool != null) {
                    RankBanFragment banFragment = RankBanFragment.this;
                    // The request is sent before the data is cleared; clearing follows and the
                    // adapter is notified.
                    banFragment.page = 1;
                    banFragment.getViewModel().loadBanList(banFragment.getRoomId(), banFragment.page, 2);
                    // Unlike pull-to-refresh, rows are cleared at once; no spinner is showing, so
                    // the banLiveData observer only appends the new page.
                    banFragment.adapter.getData().clear();
                    banFragment.adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }));
    }
}
