/*
 * Shows a room's rank list. The room id comes lazily from the fragment arguments, and the
 * RankViewModel is created lazily through three producers that all resolve the same owner, which
 * is the fragment itself. initView issues the first rank request and wires the period selector.
 * observeData subscribes to rankList, so each emitted list replaces the RecyclerView adapter.
 * requestData is empty, so loading starts from initView rather than from that hook.
 */
package room;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.ui.rank.RankViewModel;

import java.util.List;

import databinding.DialogMakeWishPurchaseBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import room.rank.CharmRankAdapter;

/**
 * 排行榜列表
 */
public final class RankListFragment extends BaseBindingFragment {

    public static final int INITIAL_PAGE = 0;
    /**
     * The room id is computed once on first access and cached, so arguments set after that are not
     * seen.
     */
    public final Lazy roomId$delegate;
    public final Lazy viewModel$delegate;

    public RankListFragment() {
        RoomIdProvider defaultValue = new RoomIdProvider();
        Lazy roomId$delegate = LazyKt.lazy(defaultValue);
        this.roomId$delegate = roomId$delegate;
        ListFragmentHolder fragmentHolder = new ListFragmentHolder(this);
        // NONE mode skips synchronization. The store, extras and factory producers share this one
        // Lazy, so they all see the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListStoreOwnerProvider(fragmentHolder));

        // The ViewModel is built only on the first getValue call. Because its store comes from
        // this fragment, the ViewModel is scoped to it, and RankSelectClickListener2 reaches the
        // same instance through this public delegate.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankViewModel.class), new ListViewModelStoreProvider(ownerLazy), new ListCreationExtrasProvider(ownerLazy), new ListFactoryProvider(this, ownerLazy));
    }

    @Override
    public final ViewBinding inflateBinding() {
        LayoutInflater from = getLayoutInflater();
        DialogMakeWishPurchaseBinding inflate = DialogMakeWishPurchaseBinding.inflate(from);
        return inflate;
    }

    @Override
    public final void initView(ViewBinding binding) {
        // The cast assumes the binding came from inflateBinding. The first request uses period
        // code 2, the code RankSelectClickListener2 labels 今日, together with the argument room id
        // or 0.
        DialogMakeWishPurchaseBinding bind = (DialogMakeWishPurchaseBinding) binding;

        ((RankViewModel) viewModel$delegate.getValue()).getRankList(1, ((Number) roomId$delegate.getValue()).intValue(), 2);

        // 弹窗选择
        bind.tvSelect.setOnClickListener(new RankPopupClickListener(this, bind));

    }

    /**
     * Left empty because the first load starts in initView.
     */
    @Override
    public final void requestData() {
    }

    @Override
    public final void observeData() {
        // The fragment is the lifecycle owner here, so values are delivered only while the
        // fragment is at least started.
        LiveData charmRankData = ((RankViewModel) viewModel$delegate.getValue()).rankList;
        charmRankData.observe(this, new ChangeObserver(new RankListCallback()));
    }

    // 从参数中读取房间 id，缺省为 0
    public final class RoomIdProvider extends Lambda implements Function0 {

        public RoomIdProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            // Bundle.getInt also returns 0 when the roomId key is absent. The class is declared
            // inner so that invoke can call the enclosing fragment's getArguments.
            Integer result = 0;
            Bundle makeString = getArguments();
            if (makeString != null)
                result = Integer.valueOf(makeString.getInt("roomId"));
            return result;
        }
    }

    /**
     * Returns the fixed fragment it was given, and feeds ListStoreOwnerProvider.
     */
    public static final class ListFragmentHolder extends Lambda implements Function0 {

        public ListFragmentHolder(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }

        public final Fragment fragment;
    }

    public static final class ListStoreOwnerProvider extends Lambda implements Function0 {

        public ListStoreOwnerProvider(ListFragmentHolder holder) {
            super(0);
            this.holder = holder;
        }

        @Override
        public final Object invoke() {
            // The cast holds for any androidx Fragment, because Fragment implements
            // ViewModelStoreOwner.
            return (ViewModelStoreOwner) holder.invoke();
        }

        public final Function0 holder;
    }

    public static final class ListViewModelStoreProvider extends Lambda implements Function0 {

        public ListViewModelStoreProvider(Lazy viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke() {
            // Forces the shared owner Lazy, then returns that owner's store.
            return ((ViewModelStoreOwner) viewModel.getValue()).getViewModelStore();
        }

        public final Lazy viewModel;
    }

    public static final class ListCreationExtrasProvider extends Lambda implements Function0 {

        public ListCreationExtrasProvider(Lazy fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Reads the same owner Lazy that the store and factory producers use.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) fragment.getValue();

            HasDefaultViewModelProviderFactory ownerFragment;
            if (owner instanceof HasDefaultViewModelProviderFactory)
                ownerFragment = (HasDefaultViewModelProviderFactory) owner;
            else
                ownerFragment = null;

            // 所有者不提供默认值时使用空的 extras
            return ownerFragment != null ? ownerFragment.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }

        public final Lazy fragment;
    }

    public static final class ListFactoryProvider extends Lambda implements Function0 {

        public ListFactoryProvider(Fragment fragment2, Lazy fragment) {
            super(0);
            this.fragment2 = fragment2;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner input = (ViewModelStoreOwner) fragment.getValue();

            HasDefaultViewModelProviderFactory ownerFragment;
            if (input instanceof HasDefaultViewModelProviderFactory)
                ownerFragment = (HasDefaultViewModelProviderFactory) input;
            else
                ownerFragment = null;

            ViewModelProvider.Factory factory;
            // The owner's factory is used only when the owner implements the interface and its
            // factory is non-null; otherwise fragment2, the fragment passed in, supplies the
            // factory.
            if (ownerFragment != null) {
                ViewModelProvider.Factory factoryExtras = ownerFragment.getDefaultViewModelProviderFactory();
                if (factoryExtras != null)
                    return factoryExtras;
            }
            // 回退到 Fragment 自身的默认工厂
            factory = fragment2.getDefaultViewModelProviderFactory();
            return factory;
        }

        public final Fragment fragment2;
        public final Lazy fragment;
    }

    // 收到榜单数据后为列表设置新的适配器
    private final class RankListCallback extends Lambda implements Function1 {

        public RankListCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object inputObjList) {
            // A null emission is ignored and leaves the current adapter in place.
            if (inputObjList == null) {
                return Unit.INSTANCE;
            }

            List inputList = (List)inputObjList;
            // Each emission gets a fresh adapter, which replaces the whole list instead of
            // appending to it; requireActivity throws if the fragment is not attached.
            CharmRankAdapter adapter = new CharmRankAdapter(requireActivity(), inputList);
            RecyclerView rvRank = ((DialogMakeWishPurchaseBinding) mBinding).rvList;
            rvRank.setAdapter(adapter);
            return Unit.INSTANCE;
        }
    }

}
