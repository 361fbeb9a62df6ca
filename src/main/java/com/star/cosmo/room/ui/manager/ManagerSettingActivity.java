/*
 * Shows a room's managers page by page. The room id is read lazily from the launching intent.
 * loadData resets the view model's page and launches LoadManagersBlock on the view model scope.
 * Three LiveData observers then feed results back: fetched pages are appended to the adapter, a
 * refresh event clears the adapter and reloads from the first page, and loadMoreState switches the
 * adapter's load-more footer. initView shows a loading dialog, and only the list observer
 * dismisses it.
 */
package com.star.cosmo.room.ui.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.TitleBarView;

import di.BaseRoomActivity;
import di.LoadManagersBlock;
import di.LoadMoreListener;
import di.ManagerItemClickListener;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import room.adapter.ManagerSettingAdapter;

import androidx.viewbinding.ViewBindings;

import pe.ViewUtils;

import rh.ActivityManagerSettingBinding;

import symeili.top.aowu.R;

import app.home.FunctionObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@Route(path = "/module_room/ManagerSettingActivity")
public final class ManagerSettingActivity extends BaseRoomActivity {
    /**
     * The page index written into the view model before every full load, both at start and on
     * refresh.
     */
    public static final int INITIAL_PAGE_INDEX = 0;

    /**
     * Read once, on first use, from the intent extra extraRoomID and then cached; a missing extra
     * gives 0. An intent carrying 1234 makes every later getRoomId call return 1234.
     */
    public final Lazy roomId = LazyKt.lazy(new RoomIdGetter(this));
    /**
     * Resolves ManagerSettingViewModel from the activity's ViewModelStore, default factory and
     * creation extras. Each of these comes from a getter, so none is fetched until getViewModel is
     * first called.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ManagerSettingViewModel.class), new ManagerViewModelStoreGetter(this), new ManagerDefaultFactoryGetter(this), new ManagerCreationExtrasGetter(this));
    /**
     * A single adapter shared by initView and all three observers; its data list keeps growing
     * page by page until a refresh clears it.
     */
    public final ManagerSettingAdapter adapter = new ManagerSettingAdapter();

    public static final class RoomIdGetter extends Lambda implements Function0 {
        final ManagerSettingActivity activity;

        RoomIdGetter(ManagerSettingActivity managerSettingActivity) {
            super(0);
            this.activity = managerSettingActivity;
        }

        @Override
        public final Object invoke() {
            return this.activity.getIntent().getIntExtra("extraRoomID", 0);
        }
    }

    @Override
    public void loadData() {
        ManagerSettingViewModel viewModel = getViewModel();
        int roomId = getRoomId();
        // Sets the page to 0 before the launch, the same order of steps that RefreshObserver uses.
        viewModel.page = INITIAL_PAGE_INDEX;
        // Runs on viewModelScope, so the load is cancelled when the view model is cleared, not
        // when the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadManagersBlock(viewModel, roomId));
    }

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.room_activity_manger_setting, null, false);
        // i holds the id currently being looked up, so the exception below names the first
        // required view that is missing. If rv_list is found but title_bar is not, i is
        // R.id.title_bar at the throw.
        int i = R.id.rv_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_list);
        if (recyclerView != null) {
            i = R.id.title_bar;
            TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(inflate, R.id.title_bar);
            if (titleBarView != null) {
                return new ActivityManagerSettingBinding((LinearLayout) inflate, recyclerView, titleBarView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(ViewBinding viewBinding) {
        ActivityManagerSettingBinding activityManagerSettingBinding = (ActivityManagerSettingBinding) viewBinding;
        // Shown before any data arrives; ManagerListObserver dismisses it when a non-null page is
        // posted.
        getLoadingDialog().show();

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_FFF6F6F6);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        String string = getString(R.string.room_manger);
        TitleBarView titleBarView = activityManagerSettingBinding.titleBar;
        titleBarView.setTitle(string);
        titleBarView.setTitleColor(getResources().getColor(R.color.common_ff212121));
        // The title bar's menu is hidden; only the title and back button are shown.
        ViewUtils.setVisible(titleBarView.getMenu(), false);

        titleBarView.setBackButton(R.mipmap.common_back_icon);

        RecyclerView recyclerView = activityManagerSettingBinding.recyclerView;
        ManagerSettingAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);

        // Load-more starts disabled, so this listener does nothing until LoadMoreStateObserver
        // enables it from the view model's loadMoreState.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this, INITIAL_PAGE_INDEX));
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.setOnItemClickListener(new ManagerItemClickListener(this));
    }

    @Override
    public void observeData() {
        final class ManagerListObserver extends Lambda implements Function1 {
            final ManagerSettingActivity activity;

            /**
             * A null list is ignored. Otherwise the dialog is dismissed, the pending load-more is
             * marked complete, and the page is appended rather than substituted, so successive
             * pages build one list.
             */
            public final void invoke(List list) {
                if (list != null) {
                    ManagerSettingActivity managerSettingActivity = this.activity;
                    managerSettingActivity.getLoadingDialog().dismiss();

                    BaseQuickAdapter baseQuickAdapter = managerSettingActivity.adapter;
                    baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
                    baseQuickAdapter.addData((Collection) list);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            ManagerListObserver() {
                super(1);
                this.activity = ManagerSettingActivity.this;
            }
        }
        ManagerListObserver managerListObserver = new ManagerListObserver();
        getViewModel().managerList.observe(this, new FunctionObserver(0, managerListObserver));

        final class RefreshObserver extends Lambda implements Function1 {
            final ManagerSettingActivity activity;

            /**
             * Null is ignored. Any non-null value, true or false, reloads from page 0 with the
             * same steps as loadData and then empties the adapter. notifyDataSetChanged is needed
             * because the backing list is cleared directly, which the RecyclerView would not
             * otherwise learn of.
             */
            public final void invoke(Boolean bool) {
                if (bool != null) {
                    ManagerSettingActivity managerSettingActivity = this.activity;
                    ManagerSettingViewModel viewModel = managerSettingActivity.getViewModel();
                    int roomId = managerSettingActivity.getRoomId();
                    viewModel.page = ManagerSettingActivity.INITIAL_PAGE_INDEX;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadManagersBlock(viewModel, roomId));
                    managerSettingActivity.adapter.getData().clear();
                    managerSettingActivity.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }

            RefreshObserver() {
                super(1);
                this.activity = ManagerSettingActivity.this;
            }
        }
        RefreshObserver refreshObserver = new RefreshObserver();
        getViewModel().refreshEvent.observe(this, new FunctionObserver(0, refreshObserver));

        final class LoadMoreStateObserver extends Lambda implements Function1 {
            final ManagerSettingActivity activity;

            /**
             * The same Boolean drives both setEnableLoadMore and loadMoreEnd; a null value leaves
             * the footer unchanged.
             */
            public final void invoke(Boolean bool) {
                if (bool != null) {
                    ManagerSettingActivity managerSettingActivity = this.activity;
                    managerSettingActivity.adapter.getLoadMoreModule().setEnableLoadMore(bool);
                    managerSettingActivity.adapter.getLoadMoreModule().loadMoreEnd(bool);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }

            LoadMoreStateObserver() {
                super(1);
                this.activity = ManagerSettingActivity.this;
            }
        }
        LoadMoreStateObserver loadMoreStateObserver = new LoadMoreStateObserver();
        getViewModel().loadMoreState.observe(this, new FunctionObserver(0, loadMoreStateObserver));
    }

    /**
     * The first call creates or fetches the view model through the activity's ViewModelStore, so
     * the activity must already be attached to its application. Later calls return the same
     * instance.
     */
    public final ManagerSettingViewModel getViewModel() {
        return (ManagerSettingViewModel) this.viewModel.getValue();
    }
    
    public final int getRoomId() {
        return ((Number) this.roomId.getValue()).intValue();
    }

}
