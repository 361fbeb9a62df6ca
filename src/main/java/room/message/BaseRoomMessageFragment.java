package room.message;

import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.event.EnterRoomEvent;
import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.room.bean.MessageEntity;
import com.star.cosmo.room.ui.message.RoomMessageViewModel;
import com.star.cosmo.room.view.SmoothScrollLayoutManager;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.MessageAdapter;
import app.room.dialog.ClickHandler;
import app.common.BindEventBus;
import databinding.MessageFragmentBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pe.ViewUtils;

@BindEventBus
public class BaseRoomMessageFragment extends BaseMvvmHiltFragment {

    public static final int INITIAL_OFFSET = 0;

    public int unreadCount;

    public final Lazy viewModelLazy;
    public final RoomMessageViewModel getViewModel() {
        return (RoomMessageViewModel) viewModelLazy.getValue();
    }
    public final MessageAdapter adapter = new MessageAdapter();
    public void addMessage(MessageEntity message) {
        // 默认空实现，子类可以覆写
    }
    public BaseRoomMessageFragment() {
        Function0 function0 = new Function0() {
            public final Object invoke() {
                return BaseRoomMessageFragment.this;
            }
        };
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            public final Object invoke() {
                return (ViewModelStoreOwner) function0.invoke();
            }
        });
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomMessageViewModel.class), new Function0() {
            public final Object invoke() {
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            }
        }, new Function0() {
            public final Object invoke() {
                ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
                if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) ownerOf;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
            }
        }, new Function0() {
            public final Object invoke() {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
                if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) ownerOf;
                }
                if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                    return factory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = BaseRoomMessageFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        });
    }

    @Override
    public final ViewBinding createBinding() {
        return MessageFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews(ViewBinding binding) {
        setupRecyclerView((MessageFragmentBinding) binding);
        setupLoadMore();
    }

    /** Sets the list's load-more (a page older); the world tab has one. */
    public void setupLoadMore() {
    }

    @Override
    public final void refreshData() {}

    @Override
    public void observeData() {}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("pageType", "");
            Intrinsics.checkNotNullExpressionValue(string, "it.getString(\"pageType\",\"\")");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEnterRoomEvent(EnterRoomEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        adapter.getData().clear();
        // The list is told it was emptied (left untold, its next layout found it inconsistent).
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSendMsgEvent(RoomMsgEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.unreadCount++;
        if (((MessageFragmentBinding) this.binding).recyclerView.canScrollVertically(1)) {
            TextView textView = ((MessageFragmentBinding) this.binding).tvUnReadCount;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvUnReadCount");
            ViewUtils.setVisible(textView, true);
            MessageFragmentBinding messageFragmentBinding = (MessageFragmentBinding) this.binding;
            TextView textView2 = messageFragmentBinding.tvUnReadCount;
            textView2.setText(this.unreadCount + " 条新消息");
        }
        LogUtils.i(event, Integer.valueOf(event.getType()));
        TRTCVoiceRoomDef.UserInfo userInfo = event.getUserInfo();
        MessageEntity entity;
        if (event.getType() != 7 && event.getType() != 11) {
            String giftUrl;
            Integer num;
            entity = new MessageEntity(userInfo, event.getMsg(), (giftUrl = event.getGiftUrl()) == null ? "" : giftUrl,
                    (num = event.getNum()) != null ? num.intValue() : 0, event.getType(), 0, 0, "", "", 0,
                    event.getToUserId(), event.isAllServerMsg(), event.getFromRoomID(), event.getBoxType());
        } else {
            String giftUrl;
            Integer num;
            Integer value;
            Integer num1;
            String giftName;
            entity = new MessageEntity(userInfo, event.getMsg(), (giftUrl = event.getGiftUrl()) == null ? "" : giftUrl,
                    (num = event.getNum()) != null ? num.intValue() : 0, event.getType(),
                    (value = event.getValue()) != null ? value.intValue() : 0,
                    (num1 = event.getNum()) != null ? num1.intValue() : 0,
                    (giftName = event.getGiftName()) == null ? "" : giftName, event.getRemark(), event.getSubType(),
                    event.getToUserId(), event.isAllServerMsg(), event.getFromRoomID(), event.getBoxType());
        }
        addMessage(entity);
    }

    public void setupRecyclerView(MessageFragmentBinding messageFragmentBinding) {
        Intrinsics.checkNotNullParameter(messageFragmentBinding, "<this>");
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(getActivity());
        RecyclerView recyclerView = messageFragmentBinding.recyclerView;
        recyclerView.setLayoutManager(smoothScrollLayoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public final void onScrolled(RecyclerView recyclerView, int i2, int i3) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, i2, i3);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof SmoothScrollLayoutManager)) {
                    return;
                }
                if (((SmoothScrollLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                    BaseRoomMessageFragment.this.unreadCount = 0;
                    TextView textView = ((MessageFragmentBinding) BaseRoomMessageFragment.this.binding).tvUnReadCount;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvUnReadCount");
                    ViewUtils.setVisible(textView, false);
                }
            }
        });
        // The unread pill scrolls back to the newest message (the shared ClickHandler kind 2).
        messageFragmentBinding.tvUnReadCount.setOnClickListener(new ClickHandler(this, 2));
    }
}
