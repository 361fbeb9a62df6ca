/*
 * Shows the user's relationships in a list, lets them choose which ones to display, and saves and
 * reloads that choice. Construction builds the adapter with a selection handler and a lazy
 * ViewModel. createBinding inflates the layout, initView styles the title bar and attaches the
 * adapter, and observeViewModel wires two observers. Each resume starts a refresh, and a tap runs
 * the selection handler, which shows the loading view and starts a save. The status observer hides
 * loading and either shows the message as a toast or, on "success", refreshes again, while the
 * relationships observer replaces the adapter's list.
 */
package com.star.cosmo.main.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.view.TitleBarActionListener;
import com.star.cosmo.common.view.TitleBarView;
import com.star.cosmo.main.bean.Relationships;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import adapter.RelationshipAdapter;

import ui.binding2.ListTitleBinding;

import symeili.top.aowu.R;

import app.user.HiltMyRelationshipActivity;
import user.RefreshRelationshipsCoroutine;
import user.RelationshipDescClickListener;
import user.SaveRelationshipsCoroutine;
import app.user.LambdaObserver;
import com.tencent.cloud.huiyansdkface.facelight.relation.RelationshipItemClickListener;

import toast.ToastUtils;

@Route(path = "/module_main/MyRelationshipActivity")
public final class MyRelationshipActivity extends HiltMyRelationshipActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared by the list view, the relationships observer that replaces its data, and the
     * selection handler that reads and changes the items' status.
     */
    public final RelationshipAdapter adapter;
    /**
     * Resolves the ViewModel on the first getValue and returns the same instance afterwards; the
     * three providers supply the activity's store, default factory and creation extras.
     */
    public final ViewModelLazy viewModelLazy;

    public MyRelationshipActivity() {
        // The adapter starts empty and is filled only when the relationships observer receives a
        // non-null value.
        RelationshipAdapter relationshipAdapter = new RelationshipAdapter(new ArrayList<>(), new SelectionHandler());
        this.adapter = relationshipAdapter;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MyRelationshipViewModel.class);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, new ViewStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    }

    /**
     * Goes through the lazy holder, so the first call obtains the ViewModel from the activity's
     * store and later calls reuse it.
     */
    public final MyRelationshipViewModel getViewModel() {
        return (MyRelationshipViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root is cast to LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.main_activity_my_relationship, null, false);
        // id tracks the view being looked up so that the exception below names the missing child:
        // rv_list if the list is absent, title_bar if only the title bar is absent.
        int id = R.id.rv_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_list);
        if (recyclerView != null) {
            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) ViewBindings.findChildViewById(view, R.id.title_bar);
            if (titleBar != null) {
                return new ListTitleBinding((LinearLayout) view, recyclerView, titleBar);
            }
        }
        // Reached only when a required child is missing; the id is turned into its resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(ViewBinding viewBinding) {
        ListTitleBinding binding = (ListTitleBinding) viewBinding;
        // The window settings (fit system windows, navigation bar colour, light status bar font)
        // take effect only when init is called at the end.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarColor(R.color.common_ff121212);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        TitleBarView titleBarView = binding.titleBar;
        titleBarView.setTitle("我的亲密关系");
        titleBarView.setTitleSize(20f);
        int color = getResources().getColor(R.color.base_white);
        titleBarView.setTitleColor(color);
        titleBarView.setBackButton(R.mipmap.common_back_icon);
        // Both title bar buttons load their icons asynchronously, through an image request whose
        // target is the button itself and whose loader comes from the button's context.
        ImageButton menu = titleBarView.getMenu();
        Integer menuIcon = R.mipmap.common_desc_icon;
        ImageLoader menuLoader = Coil.imageLoader(menu.getContext());
        ImageRequest.Builder menuRequest = new ImageRequest.Builder(menu.getContext());
        menuRequest.data(menuIcon);
        menuRequest.target(menu);
        menuLoader.enqueue(menuRequest.build());
        ImageButton subBtn = titleBarView.getSubBtn();
        Integer rankIcon = R.mipmap.main_ralation_rank_icon;
        ImageLoader subBtnLoader = Coil.imageLoader(subBtn.getContext());
        ImageRequest.Builder subBtnRequest = new ImageRequest.Builder(subBtn.getContext());
        subBtnRequest.data(rankIcon);
        subBtnRequest.target(subBtn);
        subBtnLoader.enqueue(subBtnRequest.build());
        ImageButton imageButton = titleBarView.getMenu();
        imageButton.setOnClickListener(new RelationshipDescClickListener());
        ImageButton imageButton2 = titleBarView.getSubBtn();
        imageButton2.setOnClickListener(new TitleBarActionListener(1));
        RecyclerView recyclerView = binding.recyclerView;
        RelationshipAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);
        // Item clicks get their own listener here, separate from the selection handler given to
        // the adapter in the constructor.
        adapter.setOnItemClickListener(new RelationshipItemClickListener());
    }

    @Override
    public final void observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so they receive values only while
        // it is active and are removed when it is destroyed.
        LiveData<?> livedata = this.getViewModel().relationships;
        livedata.observe(this, new LambdaObserver(0, new RelationshipsObserver()));
        livedata = this.getViewModel().status;
        livedata.observe(this, new LambdaObserver(0, new StatusObserver()));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyRelationshipViewModel viewModel = this.getViewModel();
        // Refreshes on every resume, so returning to the screen reloads the list; the coroutine
        // runs in the ViewModel's scope and is cancelled if the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRelationshipsCoroutine(viewModel));
    }

    final class RelationshipsObserver extends Lambda<Unit> implements Function1<Relationships, Unit> {
        RelationshipsObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(Relationships relationships) {
            // A null value leaves the current list untouched; otherwise the adapter's whole list
            // is replaced.
            if (relationships != null) {
                MyRelationshipActivity.this.adapter.setList((Collection) relationships.getList());
            }
            return Unit.INSTANCE;
        }
    }

    // Toggles the tapped item, clears the other side of the same relation and saves up to three selections.
    final class SelectionHandler extends Lambda<Unit> implements Function1<Relationships.Relationship, Unit> {
        SelectionHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(Relationships.Relationship relationship) {
            MyRelationshipActivity activity = MyRelationshipActivity.this;
            List<Relationships.Relationship> data = activity.adapter.getData();
            ArrayList<Relationships.Relationship> selected = new ArrayList<>();
            // Single pass: each item is updated first and then collected if its status ends at 1.
            // For example, with A (relation 5, user 1, status 0), B (relation 5, user 2, status 1)
            // and C (relation 7, user 3, status 1), tapping A clears B and sets A to 1, so
            // selected becomes [A, C].
            for (Relationships.Relationship next : data) {
                // Same relation but a different user marks the other side of the pair, which is
                // forced to 0 whatever its state.
                if (next.getRelation_id() == relationship.getRelation_id() && relationship.getUser_id() != next.getUser_id()) {
                    next.setStatus(0);
                }
                // Same relation and same user identifies the tapped entry; its status flips, with
                // 0 becoming 1 and any other value becoming 0.
                if (next.getRelation_id() == relationship.getRelation_id() && relationship.getUser_id() == next.getUser_id()) {
                    int status = next.getStatus();
                    if (status == 0) {
                        status = 1;
                    } else {
                        status = 0;
                    }
                    next.setStatus(status);
                }
                // Only a status of exactly 1 counts as selected.
                if (next.getStatus() != 1) continue;
                selected.add(next);
            }
            int size = selected.size();
            // With more than three selected, the tapped relationship is set back to 0 and a toast
            // explains the limit, with no save and no loading view. With exactly three, the save
            // goes ahead.
            if (size > 3) {
                relationship.setStatus(0);
                ToastUtils.show("亲密关系最多选择3个展示，请取消其他选择");
                return Unit.INSTANCE;
            }
            // The loading view stays visible until the status observer receives a non-null value.
            LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
            MyRelationshipViewModel viewModel = activity.getViewModel();
            // Saves the selected items, which can be an empty list when the tap cleared the last
            // selection.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRelationshipsCoroutine(viewModel, selected));
            return Unit.INSTANCE;
        }
    }

    public final class StatusObserver extends Lambda<Unit> implements Function1<String, Unit> {
        StatusObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(String str) {
            // A null status is ignored and leaves the loading view as it is.
            if (str == null) {
                return Unit.INSTANCE;
            }
            MyRelationshipActivity activity = MyRelationshipActivity.this;
            LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
            // Any string other than exactly "success" is treated as a message to show, with no
            // refresh.
            if (!Intrinsics.areEqual(str, "success")) {
                ToastUtils.show(str);
                return Unit.INSTANCE;
            }
            // After a save reports success, the list is reloaded.
            MyRelationshipViewModel viewModel = activity.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRelationshipsCoroutine(viewModel));
            return Unit.INSTANCE;
        }
    }
}
