/*
 * Shows a screen for searching and managing guild members: a search field, a toolbar, a state
 * layout and a RecyclerView backed by the members list through GuildMemberAdapter. The member data
 * comes in through the static guildMembers field, which must be set before launch; when it is
 * null, initView stops before any wiring. Two intent extras are read lazily: an int that decides
 * owner mode on the adapter, and a JSON string parsed into a GuildItem. GuildViewModel results
 * drive the rest: a removal success deletes the entry matching selectedMember, and errors hide the
 * loading view and show a toast. A main-thread handler runs a delayed load from initData, and
 * onDestroy cancels it.
 */
package com.star.cosmo.mine.ui.settings;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drake.statelayout.StateLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.ui.guild.GuildViewModel;

import adapter.GuildMemberAdapter;
import binding.GuildMemberSearchBinding;
import pe.ViewUtils;
import items.GuildMemberItemClickListener;
import com.blankj.utilcode.util.GsonUtils;
import app.settings.HiltInjectableActivity;
import settings.MemberSearchIconClickListener;
import settings.MemberSearchTextWatcher;
import symeili.top.aowu.R;
import task.DelayedLoadTask;
import toast.ToastUtils;
import user.ActivityClickListener;
import app.user.FunctionObserver;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 成员搜索
 */
@Route(path = "/module_mine/GuildMemberSearchActivity")
public class GuildMemberSearchActivity extends HiltInjectableActivity {

    /**
     * Static input list handed in from outside the activity. onDestroy clears it unless the
     * activity is being recreated for a configuration change, so a rotated instance still finds
     * it.
     */
    public static List<GuildMemberInfo> guildMembers;
    /**
     * Created in initView and used by the removal observer for notifyItemRemoved, so it must exist
     * before a removal result arrives.
     */
    public GuildMemberAdapter adapter;
    /**
     * Resolves GuildViewModel on the first getValue, using this activity's store, default factory
     * and creation extras from the three provider classes at the bottom. The model therefore lives
     * as long as the activity's ViewModelStore, across rotations.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(GuildViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(this));

    /**
     * Read from the intent once and then cached; a missing "extraContent" extra yields 1, which
     * initView treats as owner mode.
     */
    public final Lazy contentType = LazyKt.lazy(() ->
            getIntent().getIntExtra("extraContent", 1)
    );
    /**
     * Parses the "extraCommon" JSON string into a GuildItem on first access only; later reads
     * return the cached object.
     */
    public final Lazy guildItem = LazyKt.lazy(() ->
            (GuildItem) GsonUtils.fromJson(getIntent().getStringExtra("extraCommon"), GuildItem.class)
    );
    /**
     * Data list given to the adapter; any change made here must be followed by an adapter
     * notification at the same index, as the removal observer does.
     */
    public final ArrayList<GuildMemberInfo> members = new ArrayList<>();

    /**
     * Member whose removal is pending: the success observer matches list entries against its user
     * id, and the error observer resets it to null.
     */
    public GuildMemberInfo selectedMember;
    /**
     * Bound to the main looper so the delayed task in initData runs on the UI thread; onDestroy
     * removes all of its callbacks so the task cannot run after destruction.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final GuildViewModel getViewModel() {
        return (GuildViewModel) viewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root itself is cast to
        // LinearLayoutCompat for the binding.
        View view = getLayoutInflater().inflate(R.layout.mine_activity_guild_member_search, null, false);
        // Holds the id of the view that is checked next, reported if it is missing
        int missingId = R.id.input;
        AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.input);
        if (input != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.search;
                ImageView search = (ImageView) ViewBindings.findChildViewById(view, R.id.search);
                if (search != null) {
                    missingId = R.id.stateLayout;
                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.stateLayout);
                    if (stateLayout != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            return new GuildMemberSearchBinding((LinearLayoutCompat) view, input, recyclerView,
                                    search, stateLayout, toolbar);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId then names the first absent view. For
        // example, if input is found but recyclerView is not, the message names recyclerView.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(ViewBinding binding) {
        GuildMemberSearchBinding viewBinding = (GuildMemberSearchBinding) binding;
        // Without a member list the screen is left unwired: there is no status bar styling, no
        // listeners and no adapter, so adapter stays null.
        if (guildMembers == null) {
            return;
        }
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        final Toolbar toolbar = ((GuildMemberSearchBinding) getBinding()).toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 1));

        ImageView searchIcon = ((GuildMemberSearchBinding) getBinding()).search;
        ViewUtils.setOnSafeClickListener(searchIcon, MemberSearchIconClickListener.INSTANCE);

        TextView inputView = ((GuildMemberSearchBinding) getBinding()).input;
        MemberSearchTextWatcher textWatcher = new MemberSearchTextWatcher(this);
        inputView.addTextChangedListener(textWatcher);

        StateLayout stateLayout = ((GuildMemberSearchBinding) getBinding()).stateLayout;
        // Switches the state layout to its content state immediately, so the list area is shown
        // even while members is empty.
        stateLayout.showContent();

        adapter = new GuildMemberAdapter();
        adapter.context = this;
        // contentType 1 (also the default when the extra is absent) sets isOwner true; any other
        // value, for example 2, sets it false.
        adapter.isOwner = (Integer) contentType.getValue() == 1;

        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // From here on, members and the adapter must stay in step: the removal observer edits
        // members by index and notifies the adapter with that same index.
        adapter.setNewInstance(members);

        GuildMemberItemClickListener itemClickListener = new GuildMemberItemClickListener(this);
        adapter.setOnItemChildClickListener(itemClickListener);
    }

    @Override
    public final void observeViewModel() {
        GuildViewModel viewModel = getViewModel();
        LiveData removeMemberResult = viewModel.removeMemberResult;
        // On a non-null result, hides the loading view and removes the first entry whose user id
        // equals selectedMember's, then notifies that position. If selectedMember is null or no id
        // matches, nothing changes. Example: ids 5, 9, 12 with the selected id 9 removes index 1
        // and calls notifyItemRemoved(1).
        removeMemberResult.observe(this, new FunctionObserver(1, (Function1<Object, Unit>) ev -> {
            if (ev != null) {
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                GuildMemberInfo selectedMember = this.selectedMember;
                if (null != selectedMember) {
                    ArrayList<GuildMemberInfo> list = this.members;
                    ListIterator<GuildMemberInfo> listIterator = list.listIterator();
                    Intrinsics.checkNotNullExpressionValue(listIterator, "list.listIterator()");
                    while (true) {
                        if (!listIterator.hasNext()) {
                            break;
                        }
                        // Taken before next(), so it is the index of the element that next() is
                        // about to return.
                        int nextIndex = listIterator.nextIndex();
                        GuildMemberInfo next = listIterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "listIterator.next()");
                        if (next.getUserId() == selectedMember.getUserId()) {
                            // Removing through the list while iterating works only because the
                            // loop breaks right after; advancing the iterator again would throw
                            // ConcurrentModificationException.
                            list.remove(nextIndex);
                            adapter.notifyItemRemoved(nextIndex);
                            break;
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }));

        // On a removal error, hides the loading view, forgets the pending member and toasts the
        // value, which must be a String or the cast throws ClassCastException.
        LiveData clearSelectionResult = viewModel.removeMemberErrorResult;
        clearSelectionResult.observe(this, new FunctionObserver(1, (Function1<Object, Unit>) ev -> {
            if (ev != null) {
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                selectedMember = null;
                ToastUtils.show((String) ev);
            }
            return Unit.INSTANCE;
        }));

        // A non-null exit result only hides the loading view on this screen.
        LiveData loadingHideResult = viewModel.exitGuildResult;
        loadingHideResult.observe(this, new FunctionObserver(1, (Function1<Object, Unit>) ev -> {
            if (ev != null) {
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
            }
            return Unit.INSTANCE;
        }));

        LiveData failureResult = viewModel.exitGuildErrorResult;
        // A non-null exit error hides the loading view and toasts the message, cast to String as
        // in the removal error case.
        failureResult.observe(this, new FunctionObserver(1, (Function1<Object, Unit>) ev -> {
            if (ev != null) {
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                ToastUtils.show((String) ev);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void initListener() {
    }


    @Override
    public final void initData() {
        // Schedules DelayedLoadTask 500 ms later on the main looper; it is cancelled if onDestroy
        // comes first.
        handler.postDelayed(new DelayedLoadTask(this, 2), 500L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Keeping the list across a configuration change lets the recreated instance pass its null
        // check in initView.
        if (!isChangingConfigurations()) guildMembers = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Supplies the activity's default ViewModel factory when ViewModelLazy first creates the
     * model; the null check throws if the factory is null.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {

        public final ComponentActivity activity;

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which decides where the lazily created
     * GuildViewModel is kept.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {

        public final ComponentActivity activity;

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }
    }

    /**
     * Supplies the activity's default creation extras, passed along when the factory builds the
     * model.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {

        public final ComponentActivity activity;

        public CreationExtrasProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }

    }
}
