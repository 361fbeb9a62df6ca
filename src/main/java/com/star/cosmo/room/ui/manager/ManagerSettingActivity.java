package com.star.cosmo.room.ui.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.d1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.TitleBarView;

import di.BaseRoomActivity;
import di.FunctionObserver;
import di.LoadManagersBlock;
import di.LoadMoreListener;
import di.ManagerItemClickListener;

import f2.ViewBinding;

import g6.BaseQuickAdapter;

import im.Function0;
import im.Function1;

import java.util.Collection;
import java.util.List;

import jm.Lambda;
import jm.Reflection;

import room.adapter.ManagerSettingAdapter;

import na.ViewBindings;

import pe.ViewUtils;

import rh.ActivityManagerSettingBinding;

import symeili.top.aowu.R;

import vl.Lazy;
import vl.LazyKt;
import vl.Unit;

/**
 * Other screens open this activity by this route path, so renaming it breaks navigation that still
 * uses the old path.
 */
@Route(path = "/module_room/ManagerSettingActivity")
public final class ManagerSettingActivity extends BaseRoomActivity {
    /**
     * Paging starts from this index. The first load and every refresh reset the view model's page
     * to it before requesting managers.
     */
    public static final int INITIAL_PAGE_INDEX = 0;

    /**
     * The room id comes from the launching intent's "extraRoomID" int extra.
     */
    public final Lazy roomId = LazyKt.b(new RoomIdGetter(this));
    /**
     * The view model lives in this activity's own ViewModelStore, so it survives configuration
     * changes. ViewModelLazy creates it on first access.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.a(ManagerSettingViewModel.class), new ManagerViewModelStoreGetter(this), new ManagerDefaultFactoryGetter(this), new ManagerCreationExtrasGetter(this));
    public final ManagerSettingAdapter adapter = new ManagerSettingAdapter();

    public static final class RoomIdGetter extends Lambda implements Function0 {
        final ManagerSettingActivity activity;

        RoomIdGetter(ManagerSettingActivity managerSettingActivity) {
            super(0);
            this.activity = managerSettingActivity;
        }

        @Override
        public final Object invoke() {
            // When the extra is absent this returns 0, so a missing id cannot be told apart from
            // room id 0.
            return this.activity.getIntent().getIntExtra("extraRoomID", 0);
        }
    }

    @Override
    public void loadData() {
        ManagerSettingViewModel viewModel = getViewModel();
        int roomId = getRoomId();
        // The page is reset before the load starts, so the request begins at the first page and
        // not where paging last stopped.
        viewModel.page = INITIAL_PAGE_INDEX;
        d1_2.a(viewModel, new LoadManagersBlock(viewModel, roomId, null));
    }

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.room_activity_manger_setting, null, false);
        // i always holds the ID currently being looked up, so a failed lookup names that view in
        // the exception.
        int i = R.id.rv_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.d(R.id.rv_list, inflate);
        if (recyclerView != null) {
            i = R.id.title_bar;
            TitleBarView titleBarView = (TitleBarView) ViewBindings.d(R.id.title_bar, inflate);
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
        // This dialog is dismissed only when a non-null manager list arrives.
        getLoadingDialog().show();

        ImmersionBar immersionBar = ImmersionBar.s(this);
        immersionBar.b(R.color.common_FFF6F6F6);
        immersionBar.e(true);
        immersionBar.m(true);
        immersionBar.g();

        String string = getString(R.string.room_manger);
        TitleBarView titleBarView = activityManagerSettingBinding.titleBar;
        titleBarView.setTitle(string);
        titleBarView.setTitleColor(getResources().getColor(R.color.common_ff212121));
        ViewUtils.setVisible(titleBarView.getMenu(), false);

        titleBarView.setBackButton(R.mipmap.common_back_icon);

        RecyclerView recyclerView = activityManagerSettingBinding.recyclerView;
        ManagerSettingAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().l(new LoadMoreListener(this, INITIAL_PAGE_INDEX));
        adapter.getLoadMoreModule().k(false);
        adapter.b = new ManagerItemClickListener(this);
    }

    @Override
    public void observeData() {
        final class ManagerListObserver extends Lambda implements Function1 {
            final ManagerSettingActivity activity;

            public final void invoke(List list) {
                // Null values are ignored, and the loading dialog then stays open.
                if (list != null) {
                    ManagerSettingActivity managerSettingActivity = this.activity;
                    managerSettingActivity.getLoadingDialog().dismiss();

                    BaseQuickAdapter baseQuickAdapter = managerSettingActivity.adapter;
                    baseQuickAdapter.getLoadMoreModule().g();
                    // Rows are appended rather than replaced, so a full reload has to clear the
                    // adapter data.
                    baseQuickAdapter.addData((Collection) list);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.a;
            }

            ManagerListObserver() {
                super(1);
                this.activity = ManagerSettingActivity.this;
            }
        }
        ManagerListObserver managerListObserver = new ManagerListObserver();
        getViewModel().managerList.observe(this, new FunctionObserver(managerListObserver));

        final class RefreshObserver extends Lambda implements Function1 {
            final ManagerSettingActivity activity;

            public final void invoke(Boolean bool) {
                // Any non-null value, true or false, triggers a full reload from the first page.
                if (bool != null) {
                    ManagerSettingActivity managerSettingActivity = this.activity;
                    ManagerSettingViewModel viewModel = managerSettingActivity.getViewModel();
                    int roomId = managerSettingActivity.getRoomId();
                    viewModel.page = ManagerSettingActivity.INITIAL_PAGE_INDEX;
                    d1_2.a(viewModel, new LoadManagersBlock(viewModel, roomId, null));
                    // Old rows are dropped so the reloaded first page is not appended after them.
                    managerSettingActivity.adapter.getData().clear();
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.a;
            }

            RefreshObserver() {
                super(1);
                this.activity = ManagerSettingActivity.this;
            }
        }
        RefreshObserver refreshObserver = new RefreshObserver();
        getViewModel().refreshEvent.observe(this, new FunctionObserver(refreshObserver));

        final class LoadMoreStateObserver extends Lambda implements Function1 {
            final ManagerSettingActivity activity;

            public final void invoke(Boolean bool) {
                if (bool != null) {
                    ManagerSettingActivity managerSettingActivity = this.activity;
                    // The same flag goes to both load-more module calls. Null values are ignored.
                    managerSettingActivity.adapter.getLoadMoreModule().k(bool);
                    managerSettingActivity.adapter.getLoadMoreModule().h(bool);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.a;
            }

            LoadMoreStateObserver() {
                super(1);
                this.activity = ManagerSettingActivity.this;
            }
        }
        LoadMoreStateObserver loadMoreStateObserver = new LoadMoreStateObserver();
        getViewModel().loadMoreState.observe(this, new FunctionObserver(loadMoreStateObserver));
    }

    public final ManagerSettingViewModel getViewModel() {
        // ViewModelLazy returns the same instance on every call after the first.
        return (ManagerSettingViewModel) this.viewModel.getValue();
    }
    
    public final int getRoomId() {
        return ((Number) this.roomId.getValue()).intValue();
    }

}
