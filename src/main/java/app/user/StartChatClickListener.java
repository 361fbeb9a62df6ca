package app.user;

import android.view.View;

import com.star.cosmo.main.user.PersonalHomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a one-to-one chat with the user whose page is shown.
 */
public final class StartChatClickListener extends Lambda implements Function1 {
    public final PersonalHomePageActivity activity;

    public StartChatClickListener(PersonalHomePageActivity personalHomePageActivity) {
        super(1);
        this.activity = personalHomePageActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        d3.a_2.b().getClass();
        // Chat type 1 with the page's user id as a string for the chat id.
        d3.a_2.a("/tuichat/TUIC2CChatActivity").withInt("chatType", 1).withString("chatId", String.valueOf(this.activity.getUserId())).navigation();
    }
}
