/*
 * A routed report screen built on BaseBindingActivity. createViewBinding inflates the layout and
 * checks that each required child exists, and initViews sets the title, hides the title-bar menu
 * and installs a flow-laid ReportAdapter. loadData starts HomeSettingJob in the view model's
 * scope. observeData pushes each list from listLiveData into the adapter. The adapter is created
 * in initViews, so that must run before the observer receives a value.
 */
package com.star.cosmo.common.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.ui.layoutmanager.FlowLayoutManager;
import com.star.cosmo.common.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.ReportAdapter;

import databinding.ActivityReportBinding;

import pe.ViewUtils;

import flow.BaseBindingActivity;
import app.common.flow.HomeSettingJob;
import flow.ObserverWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import symeili.top.aowu.R;

@Route(path = "/module_common/ReportActivity")
public final class ReportActivity extends BaseBindingActivity {
    /**
     * Creates the CommonViewModel on first getValue from this activity's store, factory and
     * extras. The same instance is then returned on later calls and across configuration changes.
     */
    public final ViewModelLazy viewModel;
    public ReportAdapter adapter;

    public ReportActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
    }

    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.common_activity_report, null, false);
        // id always names the view being checked, so the exception reports the first missing one;
        // for example, with et_input_message absent, id is R.id.et_input_message at the throw.
        int id = R.id.btn_sumit;
        if ((Button) ViewBindings.findChildViewById(view, R.id.btn_sumit) != null) {
            id = R.id.et_input_message;
            if ((EditText) ViewBindings.findChildViewById(view, R.id.et_input_message) != null) {
                id = R.id.iv_head;
                if ((CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_head) != null) {
                    id = R.id.rv_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_list);
                    if (recyclerView != null) {
                        id = R.id.title_bar;
                        TitleBarView titleBar = (TitleBarView) ViewBindings.findChildViewById(view, R.id.title_bar);
                        if (titleBar != null) {
                            id = R.id.tv_id;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_id) != null) {
                                id = R.id.tv_name;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_name) != null) {
                                    // Only the root, recycler and title bar are kept in the
                                    // binding; the other views are checked for presence only.
                                    return new ActivityReportBinding((NestedScrollView) view, recyclerView, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(ViewBinding viewBinding) {
        ((ActivityReportBinding) getBinding()).titleBar.setTitle(getResources().getString(R.string.common_report_title));
        // The menu is hidden so the title bar shows only the title.
        ViewUtils.setVisibility(((ActivityReportBinding) getBinding()).titleBar.getMenu(), false);
        ((ActivityReportBinding) getBinding()).recyclerView.setLayoutManager(new FlowLayoutManager());
        // Starts with an empty list and is filled when listLiveData emits.
        adapter = new ReportAdapter(new ArrayList<>());
        ((ActivityReportBinding) getBinding()).recyclerView.setAdapter(adapter);
    }

    @Override
    public final void loadData() {
        CommonViewModel commonViewModel = (CommonViewModel) viewModel.getValue();
        // Launched in viewModelScope, so the job is cancelled when the view model is cleared; a
        // null continuation is passed because this starts a fresh coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(commonViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeSettingJob(commonViewModel, null));
    }

    @Override
    public final void observeData() {
        ((CommonViewModel) viewModel.getValue()).listLiveData.observe(this, new ObserverWrapper(new Function1<List<String>, Unit>() {
            @Override
            public Unit invoke(List<String> list) {
                // A null emission is ignored and the current list stays shown; otherwise the whole
                // list is replaced and every row is redrawn.
                if (list != null){
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }));
    }
}
