/*
 * Shows a room's online users page by page. The page field is shared state: requestData asks the
 * RankViewModel for the current page, OnlineDataCallback appends the results and advances the page
 * while more remain, and the refresh listener resets the page to 1. Results reach the callback
 * through the onlineUserList LiveData subscribed in observeData. The adapter created in initView
 * must exist before the first emission.
 */
package room;

import ui.room.dialog.DeferredActionRunnable;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.ui.rank.RankViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import databinding.RoomFragmentRankOnlinePageBinding;
import room.rank.OnlineUserAdapter;
import symeili.top.aowu.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RankOnlineFragment extends BaseBindingFragment {

    public static final int INITIAL_PAGE = 0;
    public final Lazy roomId$delegate;
    public final Lazy viewModel$delegate;

    /**
     * Holds the next page to request; it starts at 1 and returns to 1 on refresh.
     */
    public int page = 1;
    /**
     * Set in initView and used by the data callback.
     */
    public OnlineUserAdapter onlineAdapter;

    public RankOnlineFragment() {
        RoomIdProvider defaultValue = new RoomIdProvider();
        roomId$delegate = LazyKt.lazy(defaultValue);

        FragmentHolder fragmentHolder = new FragmentHolder(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentHolder));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new FactoryProvider(this, owner));
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.room_fragment_rank_online_page, null, false);
        // 依次查找必需的子视图，缺失时报出其资源名
        int missingId = R.id.iv_bg;
        // Trace: with iv_bg and rv_list present but tv_online_count absent, missingId ends as
        // tv_online_count, and that resource name goes into the exception. iv_bg is only checked;
        // it is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg) != null) {
            missingId = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_list);
            if (rvList != null) {
                // The root view itself is the SwipeRefreshLayout, and it is passed both as the
                // root and as refreshLayout.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                TextView tvOnlineCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_online_count);
                if (tvOnlineCount != null) {
                    return new RoomFragmentRankOnlinePageBinding(refreshLayout, rvList, refreshLayout, tvOnlineCount);
                }
                missingId = R.id.tv_online_count;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(ViewBinding bind) {
        final FragmentActivity chidherDefaultValue = requireActivity();

        // The adapter starts on an empty list, and later responses append to it.
        List onlineUsers = new ArrayList();
        onlineAdapter = new OnlineUserAdapter(chidherDefaultValue, onlineUsers);

        ((RoomFragmentRankOnlinePageBinding) mBinding).refreshLayout.setEnabled(false);
        ((RoomFragmentRankOnlinePageBinding) mBinding).refreshLayout.setOnRefreshListener(() -> {
            // A refresh restarts from the first page; the callback then clears the old rows
            // because the layout is still refreshing.
            page = 1;
            requestData();
        });

        RecyclerView onlineRvList = ((RoomFragmentRankOnlinePageBinding) mBinding).rvList;
        OnlineUserAdapter onlineAdapter = this.onlineAdapter;
        onlineRvList.setAdapter(onlineAdapter);
    }

    @Override
    public final void observeData() {
        // The fragment is the lifecycle owner here, and each non-null value goes to
        // OnlineDataCallback.
        LiveData liveData = ((RankViewModel) viewModel$delegate.getValue()).onlineUserList;
        OnlineDataCallback reciver = new OnlineDataCallback();
        liveData.observe(this, new ChangeObserver(reciver));
    }

    @Override
    public final void requestData() {
        RankViewModel viewModel = (RankViewModel) viewModel$delegate.getValue();
        int roomId = ((Number) roomId$delegate.getValue()).intValue();
        int currentPage = page;
        // Reads page at call time, so a request made after a response that has more pages fetches
        // the next page.
        viewModel.getOnlineUserList(roomId, currentPage, 0);
    }

    // 从参数中读取房间 id，缺省为 0
    public final class RoomIdProvider extends Lambda implements Function0 {

        public RoomIdProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            Bundle arguments = getArguments();
            return arguments != null ? arguments.getInt("roomId") : 0;
        }
    }

    // 处理在线用户数据：分页加载、人数显示、刷新时清空旧数据
    private final class OnlineDataCallback extends Lambda implements Function1 {
        OnlineDataCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // A null value is ignored and changes neither the page nor the views.
            if (obj != null) {
                OnlineUserBean bean = (OnlineUserBean) obj;
                // When the bean reports the list ended, load-more is closed and page stays the
                // same. Otherwise a load-more listener built from this fragment is installed again
                // and page advances, for example from 1 to 2 after the first response.
                if (bean.is_ended()) {
                    onlineAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    onlineAdapter.getLoadMoreModule().setOnLoadMoreListener(new DeferredActionRunnable(RankOnlineFragment.this, 1));
                    onlineAdapter.getLoadMoreModule().loadMoreComplete();
                    page++;
                }

                RoomFragmentRankOnlinePageBinding binding = (RoomFragmentRankOnlinePageBinding) mBinding;
                // For a count of 12, the label reads (12).
                String countText = "(" + bean.getCount() + ")";
                binding.tvOnlineCount.setText(countText);

                binding = (RoomFragmentRankOnlinePageBinding) mBinding;
                // Clearing must happen before addData, so that a refreshed first page replaces the
                // old rows instead of being appended after them.
                if (binding.refreshLayout.isRefreshing()) {
                    onlineAdapter.getData().clear();
                    ((RoomFragmentRankOnlinePageBinding) mBinding).refreshLayout.setRefreshing(false);
                }

                List<OnlineUserBean.User> list = bean.getList();
                // A null list adds nothing, but the count and page updates above still apply.
                if (list != null) {
                    onlineAdapter.addData((Collection) list);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
