/*
 * Bottom sheet listing IM conversations. onCreate creates the TimedFlag paging helper,
 * onCreateView inflates the binding, and onViewCreated wires a MessageAdapter into the list, sets
 * item clicks and asks the Tencent IM conversation manager for up to 100 conversations starting at
 * the helper's stored sequence. Results reach the local callback through ConversationListCallback,
 * and on success each returned list is appended to the adapter. The request is made only when the
 * helper's enabled flag is false.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.gift.ConversationListCallback;
import app.gift.TimedFlag;
import app.home.ConversationItemClickListener;
import app.room.databinding.MessageBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import room.adapter.MessageAdapter;

import symeili.top.aowu.R;

public final class MessageListDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    public MessageAdapter adapter;
    public MessageBinding binding;
    /**
     * Paging state: timestamp supplies the start sequence, and a true enabled flag skips the load.
     */
    public TimedFlag conversationHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.room_emoji_AppBottomSheet);
        // Created in onCreate so that it already exists when onViewCreated reads it.
        this.conversationHelper = new TimedFlag();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        MessageBinding binding = MessageBinding.inflate(inflater, container);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter starts empty; rows arrive only from the asynchronous success callback.
        this.adapter = new MessageAdapter(new ArrayList<>());
        MessageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvList");
        MessageAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        BaseQuickAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Item clicks are handled by ConversationItemClickListener with this dialog as target.
        adapter2.setOnItemClickListener(new ConversationItemClickListener(this));
        TimedFlag conversationHelper = this.conversationHelper;
        if (conversationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConversationHelper");
            throw null;
        }
        IUIKitCallback callback = new IUIKitCallback() {
            @Override
            public final void onError(int i, String desc, Object obj) {
                super.onError(i, desc, (List) obj);
            }

            @Override
            public final void onProgress(Object obj) {
                super.onProgress(obj);
            }

            @Override
            public final void onSuccess(Object obj) {
                // A null result is logged and ignored; a non-null list is appended after any
                // earlier rows rather than replacing them.
                List list = (List) obj;
                super.onSuccess(list);
                com.blankj.utilcode.util.LogUtils.i(list);
                if (list != null) {
                    BaseQuickAdapter baseQuickAdapter = MessageListDialog.this.adapter;
                    if (baseQuickAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    baseQuickAdapter.addData((Collection) list);
                }
            }

            @Override
            public final void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
            }
        };
        if (!conversationHelper.enabled) {
            long startSeq = conversationHelper.timestamp;
            TUIConversationLog.i("ConversationHelper", "loadConversation startSeq " + startSeq + " loadCount 100");
            // The load count of 100 matches the logged value; ConversationListCallback receives
            // the helper as well as the local callback.
            V2TIMManager.getConversationManager().getConversationList(startSeq, 100, new ConversationListCallback(callback, conversationHelper));
        }
    }
}
