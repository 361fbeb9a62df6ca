/*
 * One-argument callback that MessageClickListener gives to GrabHeadlineDialog. It casts its
 * argument to String and launches GrabHeadlineBlock with that text in the message view model's
 * scope. It returns Unit at once, without waiting for the coroutine.
 */
package app.message.ui;

import androidx.lifecycle.ViewModelKt;

import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import messagevm.GrabHeadlineBlock;

public final class SendDanmuFunction extends Lambda implements Function1 {
    public final GlobalMessageActivity activity;

    public SendDanmuFunction(GlobalMessageActivity globalMessageActivity) {
        super(1);
        this.activity = globalMessageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String, or this cast throws ClassCastException.
        String s = (String) obj;
        SystemMessageViewModel model = activity.getMessageViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GrabHeadlineBlock(model, s, null));
        return Unit.INSTANCE;
    }
}
