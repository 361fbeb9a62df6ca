/*
 * Bottom-sheet fragment that shows room messages as tabs over a ViewPager2. The constructor sets
 * up a lazily created RoomMessageViewModel scoped to this fragment. createBinding inflates the
 * layout and verifies both required child views. setupViews then picks tab titles by the user's
 * guild standing, creates a pager adapter with one page per title, links the tab strip to the
 * pager, and registers a page-change callback that receives those titles. observeData and
 * refreshData are empty.
 */
package room.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.star.cosmo.common.bean.Guild;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.room.ui.message.RoomMessageViewModel;

import app.userdata.UserInfoManager;
import databinding.RoomFragmentMessageBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import room.adapter.RoomMessagePagerAdapter;
import symeili.top.aowu.R;

import java.util.ArrayList;
import java.util.Collections;

public final class RoomMessageFragment extends BaseHiltVmBottomSheetFragment {
    /**
     * Callback taking a String. It has no initializer, so it stays null until assigned.
     */
    public Function1<? super String, Unit> onTabSelected;

    public RoomMessageFragment() {
        // The owner producer returns this fragment, so the view model lives in the fragment's own
        // ViewModelStore rather than the activity's.
        Function0<Fragment> ownerProducer = () -> this;
        // LazyThreadSafetyMode.NONE does no synchronization; the owner is resolved on first access
        // and cached.
        Lazy<ViewModelStoreOwner> owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        });
        // The three lambdas supply, in order, the store, the creation extras and the factory, and
        // each reads the same lazy owner.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomMessageViewModel.class), () -> {
            return ((ViewModelStoreOwner) owner$delegate.getValue()).getViewModelStore();
        }, () -> {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) owner$delegate.getValue());
            // An owner that does not implement HasDefaultViewModelProviderFactory yields
            // CreationExtras.Empty for the extras.
            HasDefaultViewModelProviderFactory viewModelStoreOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            return viewModelStoreOwner != null ? viewModelStoreOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }, () -> {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) owner$delegate.getValue());
            HasDefaultViewModelProviderFactory viewModelStoreOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory p0 = viewModelStoreOwner != null ? viewModelStoreOwner.getDefaultViewModelProviderFactory() : null;
            // If the owner offers no factory, the fragment's own default factory is used, and
            // checkNotNullExpressionValue throws if that too is null.
            if (p0 == null) {
                p0 = getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(p0, "defaultViewModelProviderFactory");
            }
            return p0;
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with a null parent and attachToRoot false; the binding owns the root and adds
        // it nowhere itself.
        View inflate = getLayoutInflater().inflate(R.layout.room_fragment_message, (ViewGroup) null, false);
        // id tracks the view being looked up, so the exception below names the first one missing.
        // For example, if the tab layout is found but not the pager, it reports R.id.viewPager's
        // resource name.
        int id = R.id.tabLayout;
        SlidingTabLayout2 slidingTabLayout = (SlidingTabLayout2) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
        if (slidingTabLayout != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
            if (viewPager != null) {
                return new RoomFragmentMessageBinding((LinearLayout) inflate, slidingTabLayout, viewPager);
            }
        }
        // Reached when either child view is absent; the message carries the resource name of
        // whichever lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void refreshData() {
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        RoomFragmentMessageBinding binding = (RoomFragmentMessageBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        String[] messageTab;
        // The chosen array sets both the tab titles and, through its length, the adapter's page
        // count, so tabs and pages always match.
        if (checkIsGuild()) {
            messageTab = getResources().getStringArray(R.array.room_message_type);
        } else {
            messageTab = getResources().getStringArray(R.array.room_message_type_2);
        }
        Intrinsics.checkNotNullExpressionValue(messageTab, "if (checkIsGuild()) {\n  \u2026message_type_2)\n        }");
        FragmentActivity activity = getActivity();
        // With no attached activity, no adapter is created and the pager is given null.
        RoomMessagePagerAdapter messagePagerAdapter = activity != null ? new RoomMessagePagerAdapter(activity, messageTab.length) : null;
        ViewPager2 viewViewPager2 = binding.viewPager;
        viewViewPager2.setAdapter(messagePagerAdapter);
        SlidingTabLayout2 slidingTabLayout2 = binding.tabLayout;
        // Calling getClass throws NullPointerException if the binding's tab layout is null.
        slidingTabLayout2.getClass();
        ArrayList<String> arrayList = new ArrayList<>();
        // Titles are copied in array order, so tab i shows entry i of the chosen array.
        Collections.addAll(arrayList, messageTab);
        slidingTabLayout2.setViewPager(viewViewPager2, arrayList);
        // The callback receives this fragment and the same titles array that sized the adapter.
        viewViewPager2.registerOnPageChangeCallback(new SeatResultClickListener(this, messageTab));
    }

    // Guild members with a live level of at least 7 get the extended tab set.
    private boolean checkIsGuild() {
        UserInfoManager userDataManager = UserInfoManager.Companion.getInstance();
        LoginUserInfoBean loginUserInfo = userDataManager.getLoginUserInfo();
        // Starts false. A null login info, guild or user info, or a guild_id of 0 or less, leaves
        // it false. With guild_id 12, level 6 gives false and level 7 gives true.
        boolean serverResult = false;
        if (loginUserInfo != null && loginUserInfo.getGuild() != null) {
            Guild guild = loginUserInfo.getGuild();
            Intrinsics.checkNotNull(guild);
            if (guild.getGuild_id() > 0 && loginUserInfo.getUserInfo() != null) {
                UserInfoBean userInfo = loginUserInfo.getUserInfo();
                Intrinsics.checkNotNull(userInfo);
                if (userInfo.getLive_level() >= 7) {
                    serverResult = true;
                }
            }
        }
        return serverResult;
    }
}
