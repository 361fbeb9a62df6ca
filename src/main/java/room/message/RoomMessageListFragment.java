/*
 * Room message list that inserts new entries at index 0 of a RecyclerView. setupRecyclerView seeds
 * the adapter from MessageCache with filter 1, installs a smooth-scrolling layout manager and a
 * scroll listener, and wires the unread label to a click handler. addMessage clears the list for
 * type -100 or inserts room messages at index 0, scrolling there when the list cannot scroll
 * further down. The scroll listener zeroes unreadCount and hides the label once the first item is
 * visible.
 */
package room.message;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.bean.MessageEntity;
import com.star.cosmo.room.view.SmoothScrollLayoutManager;

import app.common.BindEventBus;
import app.gift.MessageCache;
import app.gift.MessageFilters;
import adapter.MessageAdapter;
import databinding.MessageFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import pe.ViewUtils;

import java.util.ArrayList;
import app.ui.listeners.ActivityClickHandler;

@BindEventBus
public final class RoomMessageListFragment extends BaseHiltFragment {
    public static final int INITIAL_OFFSET2 = 0;

    @Override
    public final void addMessage(MessageEntity messageEntity) {
        int type = messageEntity.getType();
        MessageAdapter adapter = this.adapter;
        // Type -100 wipes every entry. notifyDataSetChanged is needed because clearing getData()
        // directly bypasses the adapter's own change notices.
        if (type == -100) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else if (MessageFilters.isRoomMessage(messageEntity)) {
            adapter.addData(0, messageEntity);
            // addData tells the list of the insert (a second notice past the end left it inconsistent).
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            // canScrollVertically(1) is false when nothing lies further down, as with a list
            // shorter than the view. Only then does it smooth-scroll to position 0, where the new
            // entry was inserted.
            if (!((MessageFragmentBinding) viewBinding).recyclerView.canScrollVertically(1)) {
                ViewBinding scrollBinding = this.binding;
                Intrinsics.checkNotNull(scrollBinding);
                ((MessageFragmentBinding) scrollBinding).recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public final void setupRecyclerView(MessageFragmentBinding messageFragmentBinding) {
        Intrinsics.checkNotNullParameter(messageFragmentBinding, "<this>");
        // setList replaces any earlier adapter contents with MessageCache's result for filter 1.
        ArrayList messages = MessageCache.holder.getInstance().filterMessages(1);
        MessageAdapter adapter = this.adapter;
        adapter.setList(messages);
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(getActivity());
        RecyclerView recyclerView = messageFragmentBinding.recyclerView;
        recyclerView.setLayoutManager(smoothScrollLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The instanceof check guards the cast. Unread state resets only while position 0
                // is visible, so scrolling elsewhere leaves the label and count as they are.
                if (layoutManager instanceof SmoothScrollLayoutManager
                        && ((SmoothScrollLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                    RoomMessageListFragment.this.unreadCount = 0;
                    int offset = RoomMessageListFragment.INITIAL_OFFSET2;
                    ViewBinding binding = RoomMessageListFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView tvUnReadCount = ((MessageFragmentBinding) binding).tvUnReadCount;
                    Intrinsics.checkNotNullExpressionValue(tvUnReadCount, "mBinding.tvUnReadCount");
                    ViewUtils.setVisible(tvUnReadCount, false);
                }
            }
        });
        // The click handler receives this fragment and the code 4, and it serves only the
        // unread-count label.
        ActivityClickHandler clickHandler = new ActivityClickHandler(this, 4);
        TextView tvUnReadCount = messageFragmentBinding.tvUnReadCount;
        tvUnReadCount.setOnClickListener(clickHandler);
    }
}
