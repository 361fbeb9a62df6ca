package room;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.rank.RankViewModel;

import java.util.List;

import databinding.MakeWishPurchaseDialog;
import room.rank.CharmRankAdapter;

/**
 * 排行榜列表
 */
public final class RankListFragment extends BaseBindingFragment {

    /**
     * Rank list page. It requests the ranking on setup and lets the user switch the period through
     * a popup.
     */
    public static final int INITIAL_PAGE = 0;
    public final vl.k_2 roomId$delegate;
    public final ViewModelLazy viewModel$delegate;

    public RankListFragment() {
        RoomIdProvider defaultValue = new RoomIdProvider();
        vl.k_2 roomId$delegate = vl.e_2.b(defaultValue);
        this.roomId$delegate = roomId$delegate;
        ListFragmentHolder fragmentHolder = new ListFragmentHolder(this);
        vl.d_2 ownerLazy = vl.e_2.a(vl.f_2.NONE, new ListStoreOwnerProvider(fragmentHolder));

        // The owner lazy is shared by the store, extras and factory providers, so all three
        // resolve the same owner.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, jm.z_2.a(RankViewModel.class), new ListViewModelStoreProvider(ownerLazy), new ListCreationExtrasProvider(ownerLazy), new ListFactoryProvider(this, ownerLazy));
    }

    @Override
    public final f2.a_2 inflateBinding() {
        LayoutInflater from = getLayoutInflater();
        MakeWishPurchaseDialog inflate = MakeWishPurchaseDialog.inflate(from);
        return inflate;
    }

    @Override
    public final void initView(f2.a_2 binding) {
        MakeWishPurchaseDialog bind = (MakeWishPurchaseDialog) binding;

        ((RankViewModel) viewModel$delegate.getValue()).getRankList(1, ((Number) roomId$delegate.getValue()).intValue(), 2);

        // 弹窗选择
        bind.tvSelect.setOnClickListener(new RankPopupClickListener(this, bind));

    }

    /**
     * Left empty because initView already issues the first request.
     */
    @Override
    public final void requestData() {
    }

    @Override
    public final void observeData() {
        LiveData charmRankData = ((RankViewModel) viewModel$delegate.getValue()).rankList;
        // Every emission replaces the adapter, so the list is rebuilt instead of appended.
        charmRankData.observe(this, new IndexedObserver(0, new RankListCallback()));
    }

    // 从参数中读取房间 id，缺省为 0
    public final class RoomIdProvider extends jm.l_2 implements im.a_2 {

        public RoomIdProvider() {
            super(0);
        }

        @Override // im.a_2
        public final Integer invoke() {
            // Stays 0 when there are no arguments.
            Integer result = 0;
            Bundle makeString = getArguments();
            if (makeString != null)
                result = Integer.valueOf(makeString.getInt("roomId"));
            return result;
        }
    }

    /**
     * Lazy supplier that always returns the given fragment.
     */
    public static final class ListFragmentHolder extends jm.l_2 implements im.a_2 {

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

    /**
     * Treats the held fragment as the ViewModelStoreOwner.
     */
    public static final class ListStoreOwnerProvider extends jm.l_2 implements im.a_2 {

        public ListStoreOwnerProvider(ListFragmentHolder holder) {
            super(0);
            this.holder = holder;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) holder.invoke();
        }

        public final im.a_2 holder;
    }

    /**
     * Resolves the store from the shared owner lazy when first needed.
     */
    public static final class ListViewModelStoreProvider extends jm.l_2 implements im.a_2 {

        public ListViewModelStoreProvider(vl.d_2 viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke() {
            return FragmentViewModelLazyKt.a(viewModel).getViewModelStore();
        }

        public final vl.d_2 viewModel;
    }

    /**
     * Falls back to empty extras when the owner offers no defaults.
     */
    public static final class ListCreationExtrasProvider extends jm.l_2 implements im.a_2 {

        public ListCreationExtrasProvider(vl.d_2 fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(fragment);

            HasDefaultViewModelProviderFactory ownerFragment;
            if (owner instanceof HasDefaultViewModelProviderFactory)
                ownerFragment = (HasDefaultViewModelProviderFactory) owner;
            else
                ownerFragment = null;

            // 所有者不提供默认值时使用空的 extras
            return ownerFragment != null ? ownerFragment.getDefaultViewModelCreationExtras() : l1.a_2.a_3.b;
        }

        public final vl.d_2 fragment;
    }

    /**
     * Prefers the owner's default factory and otherwise uses fragment2's.
     */
    public static final class ListFactoryProvider extends jm.l_2 implements im.a_2 {

        public ListFactoryProvider(Fragment fragment2, vl.d_2 fragment) {
            super(0);
            this.fragment2 = fragment2;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner input = FragmentViewModelLazyKt.a(fragment);

            HasDefaultViewModelProviderFactory ownerFragment;
            if (input instanceof HasDefaultViewModelProviderFactory)
                ownerFragment = (HasDefaultViewModelProviderFactory) input;
            else
                ownerFragment = null;

            ViewModelProvider.Factory factory;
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
        public final vl.d_2 fragment;
    }

    // 收到榜单数据后为列表设置新的适配器
    private final class RankListCallback extends jm.l_2 implements im.l_2 {

        public RankListCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object inputObjList) {
            // A null emission keeps the current adapter.
            if (inputObjList == null) {
                return vl.p_2.a;
            }

            List inputList = (List)inputObjList;
            // A new adapter is built on each update, which discards any scroll position the old
            // one held.
            CharmRankAdapter adapter = new CharmRankAdapter(requireActivity(), inputList);
            RecyclerView rvRank = ((MakeWishPurchaseDialog) mBinding).rvList;
            rvRank.setAdapter(adapter);
            return vl.p_2.a;
        }
    }

}
