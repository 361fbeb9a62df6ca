/*
 * Opens a one-to-one chat with the user shown on the personal home page when a view is clicked. It
 * routes to the chat activity with chat type 1 and the page user's id as the chat id.
 */
package app.user;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.star.cosmo.main.user.PersonalHomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        // The chat id is the user id in string form; user 42 becomes "42".
        ARouter.getInstance().build("/tuichat/TUIC2CChatActivity").withInt("chatType", 1).withString("chatId", String.valueOf(this.activity.getPageUserId())).navigation();
    }
}
