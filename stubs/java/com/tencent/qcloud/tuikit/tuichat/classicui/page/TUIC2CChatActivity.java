package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * Stand-in for TUIKit's one-to-one chat screen (TUIKit, not served): route
 * {@code /tuichat/TUIC2CChatActivity} with {@code chatId}, the other user's id. It shows the
 * conversation's text messages, the oldest first, from the IM stand-in's history and sends a text
 * through it. Its gift button opens the app's gift panel of the chat ({@code GiftDialog}, the app's
 * extension to the chat). Its views are made in code; nothing more of TUIKit.
 */
@Route(path = "/tuichat/TUIC2CChatActivity")
public class TUIC2CChatActivity extends AppCompatActivity {
    public String chatId;
    public LinearLayout messageList;
    public EditText input;
    public Button send;
    public Button gift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(chatId);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        gift = new Button(this);
        gift.setText("礼物");
        gift.setOnClickListener(v -> new com.tencent.qcloud.tuikit.tuichat.classicui.gift.GiftDialog(chatId).show(getSupportFragmentManager(), "gift"));
        bar.addView(gift);
        root.addView(bar);
        setContentView(root);
        // Loads one page of at most 50 messages once and registers no listener for new ones, so
        // older history and messages that arrive later appear only when the screen is opened
        // again; TUIKit's chat loads older pages as you scroll and shows arriving messages live.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (int i = messages.size() - 1; i >= 0; i--) show(messages.get(i));
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIC2CChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) return;
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                show(message);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIC2CChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(V2TIMMessage message) {
        if (message.getTextElem() == null) return;
        TextView line = new TextView(this);
        line.setText(message.getTextElem().getText());
        line.setGravity(V2TIMManager.getInstance().getLoginUser() != null && V2TIMManager.getInstance().getLoginUser().equals(message.getSender())
                ? android.view.Gravity.END : android.view.Gravity.START);
        messageList.addView(line);
    }
}
