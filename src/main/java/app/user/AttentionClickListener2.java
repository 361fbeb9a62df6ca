/*
 * Follows the user shown on the personal home page when a view is clicked. The generic
 * one-argument invoke casts its argument to View and always returns Unit.
 */
package app.user;

import android.view.View;

import com.star.cosmo.main.user.PersonalHomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttentionClickListener2 extends Lambda implements Function1 {
    public final PersonalHomePageActivity activity;

    public AttentionClickListener2(PersonalHomePageActivity personalHomePageActivity) {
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
        PersonalHomePageActivity personalHomePageActivity = this.activity;
        // Calls attend() only while the loaded user-center data says the user is not yet followed,
        // so a click on an already-followed profile does nothing.
        if (!personalHomePageActivity.getUserCenterData().isAttention()) {
            personalHomePageActivity.attend();
        }
    }
}
