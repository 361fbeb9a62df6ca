package room.message;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.star.cosmo.room.bean.MessageEntity;
import com.star.cosmo.room.view.SmoothScrollLayoutManager;

import java.util.ArrayList;

import adapter.MessageAdapter;
import app.common.BindEventBus;
import app.gift.MessageCache;
import app.gift.MessageFilters;
import databinding.MessageFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import pe.ViewUtils;

@BindEventBus
public final class RoomMessageListFragment2 extends HiltBaseFragmentD {
    public static final int INITIAL_OFFSET3 = 0;

    @Override
    public final void setupRecyclerView(MessageFragmentBinding messageFragmentBinding) {
        Intrinsics.checkNotNullParameter(messageFragmentBinding, "<this>");
        ArrayList messageEntityList = MessageCache.holder.getInstance().filterMessages(3);
        BaseQuickAdapter messageChatAdapter = this.adapter;
        messageChatAdapter.setList(messageEntityList);
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(getActivity());
        RecyclerView recyclerView = messageFragmentBinding.recyclerView;
        recyclerView.setLayoutManager(smoothScrollLayoutManager);
        recyclerView.setAdapter(messageChatAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public final void onScrolled(RecyclerView recyclerView, int i2, int i3) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, i2, i3);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof SmoothScrollLayoutManager)) {
                    return;
                }
                if (((SmoothScrollLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                    RoomMessageListFragment2.this.unreadCount = 0;
                    int i = RoomMessageListFragment2.INITIAL_OFFSET3;
                    TextView tvUnReadCount = ((MessageFragmentBinding) RoomMessageListFragment2.this.binding).tvUnReadCount;

                    Intrinsics.checkNotNullExpressionValue(tvUnReadCount, "mBinding.tvUnReadCount");
                    ViewUtils.setVisible(tvUnReadCount, false);
                }
            }
        });
        TextView tvUnReadCount = messageFragmentBinding.tvUnReadCount;

        // The unread pill scrolls back to the newest gift (the shared RankClickHandler kind 3 waits
        // for its other owners).
        tvUnReadCount.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
    }

    @Override
    public final void addMessage(MessageEntity messageEntity) {
        int intValue;
        intValue = messageEntity.getType();
        MessageAdapter messageChatAdapter = this.adapter;
        if (intValue == -100) {
            messageChatAdapter.getData().clear();
            messageChatAdapter.notifyDataSetChanged();
            return;
        }
        if (MessageFilters.isGiftMessage(messageEntity)) {
            messageChatAdapter.addData(INITIAL_OFFSET3, messageEntity);
            // addData tells the list of the insert (a second notice past the end left it inconsistent).
            if (!((MessageFragmentBinding) this.binding).recyclerView.canScrollVertically(1)) {
                ((MessageFragmentBinding) this.binding).recyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
