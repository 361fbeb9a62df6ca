/*
 * Shows a room rank list from RankViewModel.roomRanks inside a DialogMakeWishPurchaseBinding
 * layout. The room id and view model are lazy, built as in RankBanFragment, and the delegates are
 * public so RankSelectClickListener can read them. initView sets the background, requests the rank
 * with type 1 and shows the selector label, whose taps go to RoomRankPopupClickListener. Each
 * roomRanks emission then installs a new LoveRankAdapter, while loadData makes no request.
 */
package room;

import android.os.BaseBundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import room.rank.LoveRankAdapter;
import com.star.cosmo.room.ui.rank.RankViewModel;
import databinding.DialogMakeWishPurchaseBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import app.home.FunctionObserver;
import pe.ViewUtils;

import java.util.List;

public final class RankLoveFragment extends HiltRankFragment {

    /**
     * Read directly by RankSelectClickListener when reloading; the id is 0 when the fragment has
     * no arguments.
     */
    public final Lazy roomId$delegate;
    public final Lazy viewModel$delegate;

    public RankLoveFragment() {
        roomId$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                BaseBundle arguments = RankLoveFragment.this.getArguments();
                return arguments != null ? arguments.getInt("roomId") : 0;
            }
        });
        final Function0<Fragment> fragmentProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return RankLoveFragment.this;
            }
        };
        // The owner is this fragment, so the view model lives in this fragment's own store.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });
        // The view model is built on first access to this delegate, from the store, extras and
        // factory below.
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
                        // Uses the owner's default extras when it offers them, otherwise empty
                        // extras.
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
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
                        if (factory != null) {
                            return factory;
                        }
                        return RankLoveFragment.this.getDefaultViewModelProviderFactory();
                    }
                });
    }

    @Override
    public final ViewBinding createBinding() {
        // initView and the observer rely on this layout's ivBg, tvSelect and rvList views.
        DialogMakeWishPurchaseBinding inflate = DialogMakeWishPurchaseBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public final void initView(ViewBinding viewBinding) {
        DialogMakeWishPurchaseBinding binding = (DialogMakeWishPurchaseBinding) viewBinding;
        binding.ivBg.setImageResource(symeili.top.aowu.R.mipmap.room_rank_love_bg_room);
        ((RankViewModel) viewModel$delegate.getValue()).loadRoomRank(1, ((Number) roomId$delegate.getValue()).intValue(), 1);
        TextView textView = binding.tvSelect;
        ViewUtils.setVisible(textView, true);
        textView.setOnClickListener(new RoomRankPopupClickListener(this, binding));
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void observeData() {
        LiveData liveData = ((RankViewModel) viewModel$delegate.getValue()).roomRanks;
        liveData.observe(this, new FunctionObserver(1, new Function1<List, Unit>() {
            @Override
            public final Unit invoke(List list) {
                // Null lists are ignored and leave the current adapter in place.
                if (list != null) {
                    RankLoveFragment rankLoveFragment = RankLoveFragment.this;
                    // Each emission builds a new adapter over the emitted list and replaces the
                    // previous one, so the whole list is redrawn rather than updated item by item.
                    LoveRankAdapter loveRankAdapter = new LoveRankAdapter(rankLoveFragment.requireActivity(), list);
                    ViewBinding viewBinding = rankLoveFragment.mBinding;
                    RecyclerView recyclerView = ((DialogMakeWishPurchaseBinding) viewBinding).rvList;
                    recyclerView.setAdapter(loveRankAdapter);
                }
                return Unit.INSTANCE;
            }
        }));
    }
}
