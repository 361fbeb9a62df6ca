/*
 * Shows one guild, read as JSON from the extraCommon intent extra, with a header of avatar, name,
 * ID and briefing above a pageable member list. GuildViewModel is resolved lazily through
 * ViewModelLazy and the three provider classes. fetchGuildData launches the detail request in the
 * ViewModel's scope, and observeViewModel routes the ViewModel's LiveData results back into the
 * screen. Those observers edit guildMembers in place, which is the same list the adapter displays,
 * and they use pageNum to decide between replacing the list and appending to it. roomMember and
 * removeMember hold the member targeted by a pending change or removal until its result is
 * handled.
 */
package com.star.cosmo.mine.ui.guild;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.binding.MyGuildActivityBinding;
import ui.binding.MyGuildInfoBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.bean.GuildMemberData;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.bean.RoomType;

import adapter.GuildMemberAdapter;

import guildui.BaseBindingActivity;
import gh.ChangeRoomCategoryCoroutine;
import gh.ExitGuildClickListener;
import gh.GuildDetailCoroutine;
import gh.GuildInfoClickListener;
import gh.GuildMessageClickListener;
import gh.ItemChildClickListener;
import app.user.LiveDataObserver;
import gh.LoadMoreListener;
import gh.RefreshListener;
import gh.SearchPanelClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

import app.click.BackClickListener;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.ViewUtils;

import toast.ToastUtils;

import symeili.top.aowu.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;


/**
 * Registered with ARouter under this path so the screen can be opened by path. The caller must put
 * the guild JSON under the extraCommon extra, because getGuildItem parses it from there.
 */
@Route(path = "/module_mine/MyGuildActivity")
public class MyGuildActivity extends BaseBindingActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolves GuildViewModel on the first getValue, using the store, factory and extras
     * providers. Later calls return the instance held in the activity's ViewModelStore.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Read through getRoleType(), which a subclass may override to change how the adapter is set
     * up.
     */
    public final int roleType = 1;
    /**
     * Assigned in initView. Every read in this class goes through a null check that throws an
     * uninitialized-property exception, so a result delivered before initView has run would throw.
     */
    public GuildMemberAdapter adapter;
    /**
     * Page currently shown. The member observers treat 1 as a fresh load that replaces the list or
     * shows the empty or error view, and treat any other value as a later page.
     */
    public int pageNum = 1;
    /**
     * Handed to the adapter by setNewInstance, so observers change it in place and then notify the
     * adapter. It must stay the same instance for the adapter to see the edits.
     */
    public final ArrayList<GuildMemberInfo> guildMembers = new ArrayList<>();
    /**
     * Parsed from the intent on first access and then cached. initData and fetchGuildData call
     * methods on the result without a null check, so they throw if the parse yields null.
     */
    public final Lazy guildItem$delegate;
    /**
     * Member whose room category is about to change. changeRoomCategory does nothing while this is
     * null and clears it once the request has been launched.
     */
    public GuildMemberInfo roomMember;
    /**
     * Member whose removal is pending. The removal observer deletes the row with the same userId,
     * and the removal error observer resets this field to null.
     */
    public GuildMemberInfo removeMember;

    /**
     * Both delegates are built here but resolve nothing yet. The ViewModel and the parsed guild
     * are produced on first access, after the intent and the activity's store are available.
     */
    public MyGuildActivity() {
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GuildViewModel.class),
                new StoreProvider(this),
                new FactoryProvider(this),
                new CreationExtrasProvider(this));
        // Reads the guild passed as JSON in the intent extras
        final class GuildItemInitializer extends Lambda<Object> implements Function0<Object> {
            @Override
            public final Object invoke() {
                // Runs once, on the first getGuildItem. The lazy caches whatever it returns,
                // including null from a failed parse.
                return (GuildItem) GsonUtils.fromJson(MyGuildActivity.this.getIntent().getStringExtra("extraCommon"),
                        GuildItem.class);
            }

            public GuildItemInitializer() {
                super(0);
            }
        }
        this.guildItem$delegate = LazyKt.lazy(new GuildItemInitializer());
    }

    public final GuildViewModel getViewModel() {
        return (GuildViewModel) this.viewModel$delegate.getValue();
    }

    public int getRoleType() {
        return this.roleType;
    }

    public final GuildItem getGuildItem() {
        return (GuildItem) this.guildItem$delegate.getValue();
    }

    /**
     * Switches the status bar to light icons through ImmersionBar, then installs the binding's
     * toolbar as the action bar with an up arrow and no title.
     */
    public void initToolbar() {
        ImmersionBar instance = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(instance, "this");
        instance.statusBarDarkFont(false);
        instance.init();
        Toolbar toolbar = ((MyGuildActivityBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // Must come before the getSupportActionBar calls below so that they configure this
        // toolbar. The null checks are there because getSupportActionBar can return null.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new BackClickListener(this, 2));
    }

    /**
     * Launches GuildDetailCoroutine for the parsed guild's ID in viewModelScope. The request
     * therefore outlives a configuration change and is cancelled when the ViewModel is cleared.
     * Nothing is returned here; the screen changes through the observers registered in
     * observeViewModel.
     */
    public final void fetchGuildData() {
        GuildViewModel viewModel = getViewModel();
        int guildId = getGuildItem().getGuildId();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GuildDetailCoroutine(guildId, viewModel));
    }

    /**
     * Builds the member list and attaches the click, refresh and load-more listeners. The adapter
     * receives guildMembers before it is attached to the RecyclerView, so both share one list from
     * the first layout pass.
     */
    @Override
    public final void initView(ViewBinding viewBinding) {
        MyGuildActivityBinding binding = (MyGuildActivityBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        initToolbar();
        RecyclerView recyclerView = binding.recyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GuildMemberAdapter guildMemberAdapter = new GuildMemberAdapter();
        // With roleType at 1, this sets isOwner to true.
        guildMemberAdapter.isOwner = getRoleType() == 1;
        guildMemberAdapter.context = this;
        // Load-more starts out enabled. The member observer turns it off with loadMoreEnd when a
        // page comes back short or empty.
        guildMemberAdapter.getLoadMoreModule().setEnableLoadMore(true);
        this.adapter = guildMemberAdapter;
        GuildMemberAdapter guildMemberAdapter2 = this.adapter;
        // Each re-read of adapter below is null-checked and would throw an uninitialized-property
        // exception. Because the field was just assigned, it is non-null at each check.
        if (guildMemberAdapter2 != null) {
            guildMemberAdapter2.setNewInstance(this.guildMembers);
            GuildMemberAdapter guildMemberAdapter3 = this.adapter;
            if (guildMemberAdapter3 != null) {
                recyclerView.setAdapter(guildMemberAdapter3);
                LinearLayoutCompat linearLayoutCompat = binding.myguildInfo.guildData;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "this.myguildInfo.guildData");
                ViewUtils.click(linearLayoutCompat, new GuildInfoClickListener(this));
                GuildMemberAdapter guildMemberAdapter4 = this.adapter;
                if (guildMemberAdapter4 != null) {
                    // The observers in observeViewModel end both indicators. Refreshing is
                    // switched off, and the load-more state is completed or failed for every
                    // result or error.
                    guildMemberAdapter4.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this));
                    binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
                    TextView textView = binding.guildMessage;
                    Intrinsics.checkNotNullExpressionValue(textView, "this.guildMessage");
                    ViewUtils.click(textView, new GuildMessageClickListener(this));
                    LinearLayoutCompat linearLayoutCompat2 = ((MyGuildActivityBinding) getBinding()).searchPanel;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "mBinding.searchPanel");
                    ViewUtils.click(linearLayoutCompat2, new SearchPanelClickListener(this));
                    ViewUtils.click(binding.more, new ExitGuildClickListener(this));
                    GuildMemberAdapter guildMemberAdapter5 = this.adapter;
                    if (guildMemberAdapter5 != null) {
                        // Item child clicks are the per-member actions. changeRoomCategory and the
                        // removal observer act on roomMember and removeMember, which must be set
                        // before their results are handled.
                        guildMemberAdapter5.setOnItemChildClickListener(new ItemChildClickListener(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Fills the header from the parsed guild: the avatar loads asynchronously through Coil, then
     * the name, the ID text and the briefing are set.
     */
    @Override
    public final void initData() {
        ShapeableImageView shapeableImageView = ((MyGuildActivityBinding) getBinding()).myguildInfo.avatar;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "mBinding.myguildInfo.avatar");
        String icon = getGuildItem().getIcon();
        ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(shapeableImageView.getContext());
        builder.data(icon);
        builder.target(shapeableImageView);
        // The default avatar is shown both while the image loads and when loading fails.
        builder.placeholder(R.mipmap.common_default_avatar);
        builder.error(R.mipmap.common_default_avatar);
        // enqueue does not block, so the avatar appears when the loader finishes while the text
        // fields below are set right away.
        imageLoader.enqueue(builder.build());
        ((MyGuildActivityBinding) getBinding()).myguildInfo.guildName.setText(getGuildItem().getGuildName());
        ((MyGuildActivityBinding) getBinding()).myguildInfo.guildNumber.setText("ID:" + getGuildItem().getUserNumber());
        ((MyGuildActivityBinding) getBinding()).thinking.setText(getGuildItem().getBriefing());
        // Tapping the info panel copies the guild's user number and shows a short toast.
        LinearLayoutCompat linearLayoutCompat = ((MyGuildActivityBinding) getBinding()).myguildInfo.contentPanel;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mBinding.myguildInfo.contentPanel");
        // Copies the guild's user number to the clipboard
        final class CopyUserIdClick extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Copies getUserNumber() as text, without the "ID:" prefix that the header shows.
                ClipboardUtils.copyText(String.valueOf(MyGuildActivity.this.getGuildItem().getUserNumber()));
                ToastUtils.show("\u5df2\u590d\u5236");
                return Unit.INSTANCE;
            }

            public CopyUserIdClick() {
                super(1);
            }
        }
        ViewUtils.click(linearLayoutCompat, new CopyUserIdClick());
    }

    /**
     * Registers six observers, each tied to this activity's lifecycle. Each one returns without
     * acting when it receives null. Three pairs are covered: member pages and their errors, member
     * removal and its error, and leaving the guild and its error.
     */
    @Override
    public void observeViewModel() {
        LiveData guildMembersLive = getViewModel().guildMemberResult;
        // Turns a GuildMemberData result into list changes, branching on pageNum and on whether
        // the list is null or empty.
        final class GuildMembersObserver extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    GuildMemberData data = (GuildMemberData) o;
                    MyGuildActivity activity = MyGuildActivity.this;
                    SwipeRefreshLayout refreshLayout = ((MyGuildActivityBinding) activity.getBinding()).swipeRefreshLayout;
                    // Both indicators are reset before any branch, so neither spinner stays on,
                    // whatever the page contents are.
                    refreshLayout.setRefreshing(false);
                    GuildMemberAdapter guildMemberAdapter = activity.adapter;
                    if (guildMemberAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    guildMemberAdapter.getLoadMoreModule().loadMoreComplete();
                    ArrayList<GuildMemberInfo> members = activity.guildMembers;
                    // On page 1 the response replaces the list. A null or empty list switches the
                    // state layout to its empty view and leaves the previous rows and the
                    // load-more state as they were.
                    if (activity.pageNum == 1) {
                        Collection list = data.getList();
                        if (list == null || list.isEmpty()) {
                            StateLayout stateLayout = ((MyGuildActivityBinding) activity.getBinding()).stateLayout;
                            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                            stateLayout.showEmpty();
                        } else {
                            ((MyGuildActivityBinding) activity.getBinding()).memberTotals
                                    .setText("\u516c\u4f1a\u6210\u5458 (" + data.getCount() + "\u4eba)");
                            // The header total set above comes from data.getCount(), not from the
                            // list size, so it can differ from the number of rows loaded. Calling
                            // clear and then addAll keeps the instance the adapter holds, and
                            // notifyDataSetChanged redraws every row.
                            members.clear();
                            members.addAll(data.getList());
                            guildMemberAdapter.notifyDataSetChanged();
                            StateLayout stateLayout = ((MyGuildActivityBinding) activity.getBinding()).stateLayout;
                            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                            stateLayout.showContent();
                            // A first page with fewer than 2000 entries ends load-more with the
                            // footer hidden. For example, 35 members show 35 rows and no further
                            // load is offered. At 2000 or more entries, load-more stays open.
                            if (data.getList().size() < 2000) {
                                guildMemberAdapter.getLoadMoreModule().loadMoreComplete();
                                guildMemberAdapter.getLoadMoreModule().loadMoreEnd(true);
                            }
                        }
                    } else {
                        // For later pages, a null or empty list ends load-more and leaves the
                        // existing rows in place.
                        Collection list = data.getList();
                        if (list == null || list.isEmpty()) {
                            guildMemberAdapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            // A later page with at most 2000 entries ends load-more before it is
                            // appended. For example, a later page of exactly 2000 ends it here,
                            // while a first page of 2000 would leave it open.
                            if (data.getList().size() <= 2000) {
                                guildMemberAdapter.getLoadMoreModule().loadMoreEnd(true);
                            }
                            members.addAll(data.getList());
                            guildMemberAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public GuildMembersObserver() {
                super(1);
            }
        }
        GuildMembersObserver membersObserver = new GuildMembersObserver();
        guildMembersLive.observe(this, new LiveDataObserver(membersObserver));
        LiveData guildMemberErrorLive = getViewModel().guildMemberErrorResult;
        final class LoadMoreErrorObserver extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    MyGuildActivity activity = MyGuildActivity.this;
                    ((MyGuildActivityBinding) activity.getBinding()).swipeRefreshLayout.setRefreshing(false);
                    GuildMemberAdapter guildMemberAdapter = activity.adapter;
                    if (guildMemberAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // loadMoreFail is called only while a load-more is running, so a failed
                    // pull-to-refresh leaves the footer state alone.
                    if (guildMemberAdapter.getLoadMoreModule().isLoading()) {
                        guildMemberAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    // On page 1 the state layout swaps the whole list for its error view. On later
                    // pages the rows stay and the load-more state is also completed.
                    if (activity.pageNum == 1) {
                        StateLayout stateLayout = ((MyGuildActivityBinding) activity.getBinding()).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showError();
                    } else {
                        guildMemberAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
                return Unit.INSTANCE;
            }

            public LoadMoreErrorObserver() {
                super(1);
            }
        }
        LoadMoreErrorObserver loadMoreErrorObserver = new LoadMoreErrorObserver();
        guildMemberErrorLive.observe(this, new LiveDataObserver(loadMoreErrorObserver));
        LiveData removeMemberLive = getViewModel().removeMemberResult;
        final class MemberRemovedObserver extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    MyGuildActivity activity = MyGuildActivity.this;
                    // Hides the loading view for any non-null result, then removes the first row
                    // whose userId matches removeMember, if that field is set.
                    LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
                    GuildMemberInfo removed = activity.removeMember;
                    if (removed != null) {
                        ArrayList<GuildMemberInfo> members = activity.guildMembers;
                        // nextIndex is read before next(), so index is the position of the member
                        // just returned.
                        ListIterator<GuildMemberInfo> iterator = members.listIterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "list.listIterator()");
                        while (iterator.hasNext()) {
                            int index = iterator.nextIndex();
                            GuildMemberInfo member = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(member, "listIterator.next()");
                            if (member.getUserId() == removed.getUserId()) {
                                // The list is changed directly rather than through the iterator,
                                // so the loop must break right after this. Another next() would
                                // throw ConcurrentModificationException. For example, with rows
                                // [A, B, C] and removeMember B, index 1 is removed and
                                // notifyItemRemoved(1) animates that row out.
                                members.remove(index);
                                GuildMemberAdapter guildMemberAdapter = activity.adapter;
                                if (guildMemberAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                guildMemberAdapter.notifyItemRemoved(index);
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public MemberRemovedObserver() {
                super(1);
            }
        }
        MemberRemovedObserver memberRemovedObserver = new MemberRemovedObserver();
        removeMemberLive.observe(this, new LiveDataObserver(memberRemovedObserver));
        LiveData removeMemberErrorLive = getViewModel().removeMemberErrorResult;
        final class RemoveMemberErrorObserver extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    String message = (String) o;
                    MyGuildActivity activity = MyGuildActivity.this;
                    LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
                    // Clearing the pending member means a later removal result finds nothing to
                    // delete. The error text is shown exactly as received.
                    activity.removeMember = null;
                    ToastUtils.show(message);
                }
                return Unit.INSTANCE;
            }

            public RemoveMemberErrorObserver() {
                super(1);
            }
        }
        RemoveMemberErrorObserver removeMemberErrorObserver = new RemoveMemberErrorObserver();
        removeMemberErrorLive.observe(this, new LiveDataObserver(removeMemberErrorObserver));
        LiveData exitGuildLive = getViewModel().exitGuildResult;
        final class ExitGuildObserver extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    // On success this hides the loading view and nothing else. The list and the
                    // screen are left as they are.
                    LoadingViewKt.toggleVisibility(MyGuildActivity.this.getLoadingView(), false);
                }
                return Unit.INSTANCE;
            }

            public ExitGuildObserver() {
                super(1);
            }
        }
        ExitGuildObserver exitGuildObserver = new ExitGuildObserver();
        exitGuildLive.observe(this, new LiveDataObserver(exitGuildObserver));
        LiveData exitGuildErrorLive = getViewModel().exitGuildErrorResult;
        final class ExitGuildErrorObserver extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    String message = (String) o;
                    // Hides the loading view, then shows the error string as received.
                    LoadingViewKt.toggleVisibility(MyGuildActivity.this.getLoadingView(), false);
                    ToastUtils.show(message);
                }
                return Unit.INSTANCE;
            }

            public ExitGuildErrorObserver() {
                super(1);
            }
        }
        ExitGuildErrorObserver exitGuildErrorObserver = new ExitGuildErrorObserver();
        exitGuildErrorLive.observe(this, new LiveDataObserver(exitGuildErrorObserver));
    }

    /**
     * Hook that starts the guild detail request through fetchGuildData.
     */
    @Override
    public final void loadData() {
        fetchGuildData();
    }

    /**
     * Sends the chosen category for roomMember's room. When no member is pending, it returns
     * without showing the loading view or launching anything.
     */
    public final void changeRoomCategory(RoomType it) {
        GuildMemberInfo roomMember2 = this.roomMember;
        if (roomMember2 != null) {
            LoadingViewKt.toggleVisibility(getLoadingView(), true);
            GuildViewModel viewModel = getViewModel();
            int roomId = roomMember2.getRoomId();
            int roomCategoryId = it.getRoomCategoryId();
            // The loading view is shown before the launch and hidden in both callbacks. onFailure
            // calls super first, then shows a fixed network-error toast.
            LiveRequestCallback<Empty> callback = new LiveRequestCallback<Empty>(this) {
                @Override
                public final void onFailure(Throwable throwable) {
                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                    super.onFailure(throwable);
                    LoadingViewKt.toggleVisibility(MyGuildActivity.this.getLoadingView(), false);
                    ToastUtils.show("\u7f51\u7edc\u5f02\u5e38");
                }

                @Override
                public final void onSuccessful(BaseResponse<Empty> msg) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    LoadingViewKt.toggleVisibility(MyGuildActivity.this.getLoadingView(), false);
                    // A response code of 200 shows a fixed success text, and any other code shows
                    // the server's msg. For example, a code of 500 shows msg.getMsg().
                    ToastUtils.show(msg.getCode() == 200 ? "\u4fee\u6539\u7533\u8bf7\u7c7b\u578b\u6210\u529f" : msg.getMsg());
                }
            };
            // Runs in viewModelScope like the detail request, so it continues across a
            // configuration change until the ViewModel is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ChangeRoomCategoryCoroutine(roomId, roomCategoryId, viewModel, callback));
            // Cleared right after the launch rather than on completion, so a repeat call while the
            // request is in flight does nothing.
            this.roomMember = null;
        }
    }

    /**
     * Inflates the layout without a parent and checks each required child in turn. missingId is
     * updated before each lookup, so the exception names the first view that was not found. The
     * app bar, collapsing toolbar, header and title are only checked for presence and are not kept
     * in the binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_activity_my_guild, null, false);
        int missingId = R.id.app_bar_layout;
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout) != null) {
            missingId = R.id.collapsing_toolbar_layout;
            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_layout) != null) {
                missingId = R.id.guildMessage;
                TextView guildMessage = (TextView) ViewBindings.findChildViewById(view, R.id.guildMessage);
                if (guildMessage != null) {
                    missingId = R.id.headerLayout;
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.headerLayout) != null) {
                        missingId = R.id.memberTotals;
                        TextView memberTotals = (TextView) ViewBindings.findChildViewById(view, R.id.memberTotals);
                        if (memberTotals != null) {
                            missingId = R.id.more;
                            ImageView more = (ImageView) ViewBindings.findChildViewById(view, R.id.more);
                            if (more != null) {
                                missingId = R.id.myguildInfo;
                                View myguildInfoView = ViewBindings.findChildViewById(view, R.id.myguildInfo);
                                if (myguildInfoView != null) {
                                    MyGuildInfoBinding myguildInfo = MyGuildInfoBinding.bind(myguildInfoView);
                                    missingId = R.id.recyclerview;
                                    RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                                    if (recyclerview != null) {
                                        // The root is cast directly, so a layout whose root is not
                                        // a CoordinatorLayout fails here with a ClassCastException
                                        // instead of the missing-view error.
                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                        missingId = R.id.searchPanel;
                                        LinearLayoutCompat searchPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.searchPanel);
                                        if (searchPanel != null) {
                                            missingId = R.id.stateLayout;
                                            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.stateLayout);
                                            if (stateLayout != null) {
                                                missingId = R.id.swipeRefreshLayout;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                                                if (swipeRefreshLayout != null) {
                                                    missingId = R.id.thinking;
                                                    TextView thinking = (TextView) ViewBindings.findChildViewById(view, R.id.thinking);
                                                    if (thinking != null) {
                                                        missingId = R.id.title;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                                            missingId = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                return new MyGuildActivityBinding(root, guildMessage,
                                                                        memberTotals, more, myguildInfo, recyclerview,
                                                                        searchPanel, stateLayout, swipeRefreshLayout,
                                                                        thinking, toolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if stateLayout is absent,
        // missingId holds R.id.stateLayout and the message ends with that resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
