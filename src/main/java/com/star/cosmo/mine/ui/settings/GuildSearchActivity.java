/*
 * Shows a screen for picking a guild: a search field, a toolbar, a back text, a state layout and a
 * RecyclerView that shows guildItems through GuildSquareAdapter. Guild data is expected in the
 * static guildList before launch; if it is null, the activity finishes right after the back text
 * is wired. The static selection state (guildList and selectedIndex) survives configuration
 * changes and is reset when the activity is really destroyed. Neither the ViewModel observation
 * hook nor the listener hook does any work here.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drake.statelayout.StateLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.mine.bean.GuildItem;

import adapter.GuildSquareAdapter;
import guildui.BaseBindingActivity;
import binding.GuildSearchBinding;
import pe.ViewUtils;
import app.base.BaseViewModel;
import settings.GuildSearchIconClickListener;
import settings.GuildSearchItemClickListener;
import settings.GuildSearchTextWatcher;
import symeili.top.aowu.R;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import app.ui.listeners.MixedActionClickListener;
import app.ui.listeners.NavigationClickHandler;

/**
 * 选择社团
 */
@Route(path = "/module_mine/GuildSearchActivity")
public class GuildSearchActivity extends BaseBindingActivity {

    /**
     * Static selection shared with other code; -1 means nothing selected, and onDestroy resets it
     * to -1 (not on a rotation, whose new instance keeps it).
     */
    public static int selectedIndex = -1;
    /**
     * Static input set from outside; a null value makes initView finish the activity, and
     * onDestroy clears it except on a configuration change.
     */
    public static List<GuildItem> guildList;
    public GuildSquareAdapter guildSquareAdapter;
    /**
     * Data list used by the adapter through setNewInstance; changes here should be followed by
     * adapter notifications.
     */
    public final ArrayList<GuildItem> guildItems = new ArrayList<>();

    public GuildSearchActivity() {
        // The view-model providers are created but never used
        new ViewModelFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(BaseViewModel.class);
        new ViewModelStoreProvider(this);
        new CreationExtrasProvider(this);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root must be a LinearLayoutCompat for the cast when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.mine_activity_guild_search, null, false);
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
                            // tv_back is the last of the six required views; if it is absent, the
                            // exception below names it.
                            missingId = R.id.tv_back;
                            TextView tvBack = (TextView) ViewBindings.findChildViewById(view, R.id.tv_back);
                            if (tvBack != null) {
                                return new GuildSearchBinding((LinearLayoutCompat) view, input, recyclerView,
                                        search, stateLayout, toolbar, tvBack);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId names the first view not found, for
        // example toolbar when every earlier view exists.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(ViewBinding binding) {
        GuildSearchBinding viewBinding = (GuildSearchBinding) binding;
        TextView tvBack = viewBinding.tvBack;
        // Attached before the guildList check, so the back text gets its listener even on the path
        // that finishes at once.
        tvBack.setOnClickListener(new MixedActionClickListener(this, 2));

        if (guildList == null) {
            // Finishing and returning skips all further setup, leaving guildSquareAdapter null.
            finish();
            return;
        }

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();

        Toolbar toolbar = ((GuildSearchBinding) getBinding()).toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickHandler(this, 1));

        ImageView searchIcon = ((GuildSearchBinding) getBinding()).search;
        ViewUtils.setOnSafeClickListener(searchIcon, GuildSearchIconClickListener.INSTANCE);

        TextView inputView = ((GuildSearchBinding) getBinding()).input;
        inputView.addTextChangedListener(new GuildSearchTextWatcher(this));


        // Assigned before the reads below. Each null check that follows mirrors Kotlin lateinit
        // access and would throw UninitializedPropertyAccessException naming guildSquareAdapter.
        guildSquareAdapter = new GuildSquareAdapter();
        StateLayout stateLayout = ((GuildSearchBinding) getBinding()).stateLayout;
        // Shows the content state right away, so the empty list area is visible before any items
        // are added.
        stateLayout.showContent();

        RecyclerView recyclerView = viewBinding.recyclerView;
        GuildSquareAdapter gsAdapter = guildSquareAdapter;
        if (gsAdapter != null) {
            recyclerView.setAdapter(gsAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("guildSquareAdapter");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        BaseQuickAdapter gs2Adapter = guildSquareAdapter;
        if (gs2Adapter != null) {
            // asMutableList casts guildItems to a Kotlin mutable list type for setNewInstance, so
            // the adapter's data is this activity's own list.
            gs2Adapter.setNewInstance(TypeIntrinsics.asMutableList(guildItems));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("guildSquareAdapter");
        }

        // Handles clicks on child views inside adapter items; it gets this activity so it can act
        // on the screen.
        GuildSearchItemClickListener itemClickListener = new GuildSearchItemClickListener(this);

        BaseQuickAdapter itemAdapter = guildSquareAdapter;
        if (itemAdapter != null) {
            itemAdapter.setOnItemChildClickListener(itemClickListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("guildSquareAdapter");
    }

    @Override
    public final void observeViewModel() {
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // On rotation the static state is kept so the new instance's initView still finds
        // guildList. On a real destroy, the list is cleared and selectedIndex goes back to -1,
        // meaning nothing is selected.
        if (isChangingConfigurations()) return;
        guildList = null;
        selectedIndex = -1;
    }

    /**
     * Returns the activity's default ViewModel factory when invoked; the null check throws if it
     * is null.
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
     * Returns the activity's ViewModelStore when invoked.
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
     * Returns the activity's default creation extras when invoked.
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
